/*
 * Handles two unrelated scroll behaviours, chosen by the constructor used. Mode 0 grows a
 * LunarPhaseAdapter at both ends: reaching the bottom appends phases from MoonAge.yearPhases using
 * the shared monthOffset counter, and reaching the top prepends the previous year's phases and
 * jumps to the row nearest the old first one. Mode 1 derives a value for j_2 and a MaterialButton
 * label from the visible position, and announces that label once scrolling settles.
 */
package app.moonphase.list

import android.os.Build
import android.text.format.DateUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.moonphasescalendar.CalendarPhases
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.j_2
import com.google.android.material.datepicker.n_2
import com.google.android.material.datepicker.r_2
import com.google.android.material.datepicker.v_2
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs

// mode 0 pages the lunar phase list, mode 1 keeps the date picker's month header in sync
class CalendarScrollListener : RecyclerView.OnScrollListener {
    /**
     * Set only by the constructors, 0 for the LunarPhaseAdapter form and 1 for the j_2 form, so
     * onScrolled's else branch serves mode 1; the untyped fields below are cast back to the mode's
     * types inside each callback.
     */
    val mode: Int
    val owner: Any
    val adapter: RecyclerView.Adapter<*>
    val extra: Any

    constructor(calendar: j_2, monthsAdapter: r_2, monthButton: MaterialButton) : super() {
        mode = 1
        owner = calendar
        adapter = monthsAdapter
        extra = monthButton
    }

    constructor(adapter: LunarPhaseAdapter, monthOffset: Ref.IntRef, calendarPhases: CalendarPhases) : super() {
        mode = 0
        this.adapter = adapter
        extra = monthOffset
        owner = calendarPhases
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            // Only state 0 triggers the announcement, so the button label set in onScrolled is
            // spoken once when scrolling settles, not on every frame.
            1 -> if (newState == 0) {
                recyclerView.announceForAccessibility((extra as MaterialButton).text)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val phaseAdapter = adapter as LunarPhaseAdapter
                val monthOffset = extra as Ref.IntRef
                val calendarPhases = owner as CalendarPhases

                // Reaching the last item while scrolling down appends the next month's phases.
                // monthOffset.element is incremented before MoonAge.yearPhases reads it.
                if (dy > 0 && lastVisibleItemPosition == phaseAdapter.itemCount - 1) {
                    val nextPhases = MoonAge.yearPhases(calendarPhases, ++monthOffset.element)
                    phaseAdapter.phases += nextPhases
                    phaseAdapter.notifyDataSetChanged()
                }

                // Reaching the top while scrolling up fetches the year before the first row's year;
                // monthOffset.element is left to the downward end.
                if (dy < 0 && firstVisibleItemPosition == 0) {
                    val fechaPrimeraFase = (phaseAdapter.phases[firstVisibleItemPosition] as LunarPhase).date
                    val newPhases = MoonAge.yearPhases(calendarPhases, fechaPrimeraFase.year - 1)
                    var indexFaseCercana = -1
                    var diferenciaMinima = Long.MAX_VALUE

                    // Keeps the smallest absolute day distance; with rows 3 and 5 days away it
                    // picks the one at 3, and a tie keeps the earlier index because the test is
                    // strict.
                    for ((index, fase) in newPhases.withIndex()) {
                        val diferenciaDias = abs(fechaPrimeraFase.until(fase.date, ChronoUnit.DAYS))
                        if (diferenciaDias < diferenciaMinima) {
                            diferenciaMinima = diferenciaDias
                            indexFaseCercana = index
                        }
                    }

                    // earlier months go in front of the list; keep the view near the phase that was on top
                    if (indexFaseCercana != -1) {
                        phaseAdapter.phases = newPhases + phaseAdapter.phases
                        phaseAdapter.notifyDataSetChanged()

                        // The prepended rows fill indices 0 until newPhases.size, so the index
                        // found in newPhases is also that row's index in the combined list.
                        recyclerView.scrollToPosition(indexFaseCercana)
                    }
                }
            }
            else -> {
                val materialCalendar = owner as j_2
                val manager = materialCalendar.S()
                val position = if (dx < 0) manager.findFirstVisibleItemPosition() else manager.findLastVisibleItemPosition()
                val monthsAdapter = adapter as r_2
                // Both i0 and the label start from v_2.b applied to monthsAdapter.c.l.l and shift
                // field 2 by the visible position, so position 0 leaves the start unchanged; the
                // label's calendar also sets field 5 to 1.
                val calendar = v_2.b(monthsAdapter.c.l.l)
                calendar.add(2, position)
                materialCalendar.i0 = n_2(calendar)
                val monthButton: TextView = extra as MaterialButton
                val monthStart = v_2.b(monthsAdapter.c.l.l)
                monthStart.add(2, position)
                monthStart.set(5, 1)
                val monthCalendar = v_2.b(monthStart)
                monthCalendar.get(2)
                monthCalendar.get(1)
                monthCalendar.getMaximum(7)
                monthCalendar.getActualMaximum(5)
                monthCalendar.timeInMillis
                val timeInMillis = monthCalendar.timeInMillis
                // API 24 and later format with the yMMMM skeleton in the default locale via v_2.a;
                // earlier versions use DateUtils.formatDateTime with flags 8228 and a null
                // context.
                monthButton.text = if (Build.VERSION.SDK_INT >= 24)
                    v_2.a("yMMMM", Locale.getDefault()).format(Date(timeInMillis))
                else DateUtils.formatDateTime(null, timeInMillis, 8228)
            }
        }
    }
}
