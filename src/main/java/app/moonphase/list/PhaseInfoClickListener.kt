/*
 * Shows a dialog listing upcoming dates of the tapped main phase and counts taps toward an
 * interstitial ad. onClick maps the localized phase name to a key, walks ten months forward from
 * next month through MonthPhases.mainPhases, reformats up to ten matching date-times, and falls
 * back to a not-available string for an unknown name. The shared adapter holds the ad state and
 * the tap counter.
 */
package app.moonphase.list

import android.app.Activity
import android.view.View
import com.teltenia.moonphasescalendar.R
import com.google.android.gms.internal.ads.js0
import astronomy.MonthPhases
import f.i_2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PhaseInfoClickListener(
    val adapter: MainPhasesAdapter,
    val viewHolder: MainPhaseViewHolder,
    val phase: LunarPhaseMain
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = viewHolder.itemView.context
        val builder = js0(context, R.style.CustomAlertDialogStyle)

        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // the listing starts with the month after the current one
        val nextMonth = calendar.get(Calendar.MONTH) + 2

        val phaseKey = when (phase.phaseName) {
            context.getString(R.string.meeusalg_phase_new) -> "New"
            context.getString(R.string.meeusalg_phase_first) -> "First"
            context.getString(R.string.meeusalg_phase_full) -> "Full"
            context.getString(R.string.meeusalg_phase_last) -> "Last"
            else -> null
        }

        val fecha = phaseKey?.let { key ->
            val results = mutableListOf<String>()
            val originalFormat =
                SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            val desiredFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault())

            val maxResults = 10

            monthLoop@ for (offset in 0 until 10) {
                // For nextMonth 13 and offset 0, (12 % 12) + 1 = 1 and 12 / 12 = 1, so the first
                // month read is month 1 of the following year.
                val monthIndex = ((nextMonth - 1 + offset) % 12) + 1
                val yearOffset = (nextMonth - 1 + offset) / 12
                val yearForCalc = currentYear + yearOffset

                val lista = MonthPhases.mainPhases(yearForCalc, monthIndex)
                for ((tipo, fechaHora) in lista) {
                    if (tipo == key && results.size < maxResults) {
                        val fullDateTimeString = "${fechaHora.first} ${fechaHora.second}"
                        try {
                            // Entries whose text does not match dd/MM/yyyy HH:mm:ss are logged and
                            // skipped, so fewer than ten dates can be listed.
                            val parsedDate = originalFormat.parse(fullDateTimeString)
                            val formattedDate = desiredFormat.format(parsedDate)
                            results.add(formattedDate)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                }
                if (results.size >= maxResults) {
                    break@monthLoop
                }
            }
            results.joinToString(separator = "\n")
        } ?: context.getString(R.string.info_no_disponible)

        builder.m(phase.phaseName)
        val params = builder.n as i_2
        params.g = context.getString(R.string.texto_prox_fases, fecha)
        params.c = phase.imageResource
        builder.h(context.getString(R.string.mainphases_btn_cerrar_alertd), DialogDismissListener2(0))
        builder.d().show()

        adapter.showInterstitialAd()
        // The counter resets on every second tap whether or not an ad was shown;
        // showInterstitialAd runs on every tap and again when no ad is ready or the context is not
        // an Activity.
        adapter.pendingIndex++
        if (adapter.pendingIndex >= 2) {
            val ad = adapter.interstitialAd
            if (ad != null && adapter.context is Activity) {
                ad.show(adapter.context as Activity)
                adapter.interstitialAd = null
            } else {
                adapter.showInterstitialAd()
            }
            adapter.pendingIndex = 0
        }
    }
}
