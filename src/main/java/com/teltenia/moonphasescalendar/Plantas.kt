/*
 * Lists, for the current month, the days on which each plant-care activity applies. It takes the
 * month's main moon phase days from MoonAge, widens each phase day into a window of days set per
 * activity, and keeps a window only when that activity's predicate accepts the phase type. The
 * activity texts and the predicates are joined through the shared keys "Act1" to "Act20". The
 * resulting map from text to days feeds ActivityListAdapter in a RecyclerView. The screen also
 * applies the saved background image, loads a banner ad, titles the toolbar with month and year,
 * and opens an info dialog from the menu.
 */
package com.teltenia.moonphasescalendar

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.moonphase.list.ActivityListAdapter
import app.moonphase.list.EventPredicates
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import app.moonphase.list.MoonAge
import app.moonphase.list.MoonNumberPredicate
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

class Plantas : AppCompatActivity() {

    private lateinit var adView: AdView
    private lateinit var toolbar: Toolbar // Referencia al Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        //imagen fondo de pantalla
        val sharedPreferences: SharedPreferences = getSharedPreferences("ThemePreferences", Context.MODE_PRIVATE)
        // Falls back to bg_grad_default when no theme image has been saved under this key.
        val selectedThemeImage = sharedPreferences.getInt("selectedThemeImage", R.drawable.bg_grad_default)
        // Cambiar la imagen de fondo de la pantalla
        val rootLayout = window?.decorView?.rootView // Vista raíz de la pantalla
        // Applies the saved drawable to the root of the window's decor view; if the window is
        // null, nothing is set.
        rootLayout?.setBackgroundResource(selectedThemeImage)


        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plantas)
        // The ads SDK is initialized before the banner below requests its ad.
        MobileAds.initialize(this)

        // Banner
        adView = findViewById(R.id.adviewPlantas)
        val adRequestBanner = AdRequest.Builder().build()
        adView.loadAd(adRequestBanner)

        toolbar = findViewById(R.id.toolbarPlantas)
        setSupportActionBar(toolbar) // Establecer el Toolbar como la Action Bar

        // Obtén una referencia al RecyclerView
        val recyclerView: RecyclerView = findViewById(R.id.recyclervActidadesPlantas)
        // Lays the activity rows out as a single vertical list.
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Datos para mostrar en el RecyclerView
        val activityContentMap = mapOf(
            "Act1" to getString(R.string.plantas_txt1),
            "Act2" to getString(R.string.plantas_txt2),
            "Act3" to getString(R.string.plantas_txt3),
            "Act4" to getString(R.string.plantas_txt4),
            "Act5" to getString(R.string.plantas_txt5),
            "Act6" to getString(R.string.plantas_txt6),
            "Act7" to getString(R.string.plantas_txt7),
            "Act8" to getString(R.string.plantas_txt8),
            "Act9" to getString(R.string.plantas_txt9),
            "Act10" to getString(R.string.plantas_txt10),
            "Act11" to getString(R.string.plantas_txt11),
            "Act12" to getString(R.string.plantas_txt12),
            "Act13" to getString(R.string.plantas_txt14),
            "Act14" to getString(R.string.plantas_txt15),
            "Act15" to getString(R.string.plantas_txt9),
            "Act16" to getString(R.string.plantas_txt16),
            "Act17" to getString(R.string.plantas_txt17),
            "Act18" to getString(R.string.plantas_txt18),
            "Act19" to getString(R.string.plantas_txt19),
            "Act20" to getString(R.string.plantas_txt20)
        )

        val today = LocalDate.now()
        val currentMonth = LocalDate.now()
        // Turns the month's full display name in the device locale into title case, e.g. "enero"
        // becomes "Enero", for the toolbar title.
        val monthName = LocalDate.now().month.getDisplayName(TextStyle.FULL, Locale.getDefault()).replaceFirstChar { it.uppercase(Locale.ROOT) }

        // Use the function to get the desired month phases
        val desiredYear = today.year
        // monthValue is 1 to 12, the form mainPhaseDays takes together with the year.
        val desiredMonth = currentMonth.monthValue

        // obtener lista de eventos del mes
        val moonPhaseList = MoonAge.mainPhaseDays(desiredYear, desiredMonth)

        // Predicates are looked up by the same keys as the texts; a key missing here gives a null
        // filter, so that activity gets no days.
        val activityFilterMap = mapOf(
            "Act1" to EventPredicates.ONE,
            "Act2" to EventPredicates.THREE,
            "Act3" to EventPredicates.FOUR,
            "Act4" to EventPredicates.FIVE,
            "Act5" to EventPredicates.SIX,
            "Act6" to EventPredicates.SEVEN,
            "Act7" to EventPredicates.EIGHT,
            "Act8" to EventPredicates.NINE,
            "Act9" to MoonNumberPredicate.PLANTS_ACT9,
            "Act10" to MoonNumberPredicate.PLANTS_ACT10,
            "Act11" to MoonNumberPredicate.PLANTS_ACT11,
            "Act12" to MoonNumberPredicate.PLANTS_ACT12,
            "Act13" to MoonNumberPredicate.PLANTS_ACT13,
            "Act14" to MoonNumberPredicate.PLANTS_ACT14,
            "Act15" to EventPredicates.TEN,
            "Act16" to MoonNumberPredicate.PLANTS_ACT16,
            "Act17" to MoonNumberPredicate.PLANTS_ACT17,
            "Act18" to MoonNumberPredicate.PLANTS_ACT18,
            "Act19" to EventPredicates.ZERO,
            "Act20" to EventPredicates.TWO

        )

        // Días del mes de cada actividad, agrupados por el texto de la actividad
        val filteredActivityContentMap = LinkedHashMap<String, List<Int>>()
        // Formatting with "dd" and parsing back gives the plain day of month, 1 to 31.
        val formatterDay = DateTimeFormatter.ofPattern("dd")
        // mapOf keeps insertion order, so the rows come out in order from Act1 to Act20.
        for ((activityName, content) in activityContentMap) {
            val filterFunction = activityFilterMap[activityName]
            val activityDays = ArrayList<Int>()

            // Each phase entry is destructured into its name, its date and the phase type that the
            // predicates test.
            for ((phaseName, date, phaseType) in moonPhaseList) {
                // Month length honours leap years, e.g. February 2024 gives 29. It is the upper
                // bound for clipping the window below.
                val lastDayOfMonth = date.month.length(date.isLeapYear)

                val dayOfMonth = date.format(formatterDay).toInt()

                // Inicializar valores
                val fechaInicial: Int
                val fechaFinal: Int

                // Valores asignados según el nombre de la actividad
                when (activityName) {
                    "Act1" -> {
                        fechaInicial = dayOfMonth - 3;
                        fechaFinal = dayOfMonth + 2
                    }
                    "Act2" -> {
                        fechaInicial = dayOfMonth - 4;
                        fechaFinal = dayOfMonth + 2
                    }
                    "Act3" -> {
                        fechaInicial = dayOfMonth;
                        fechaFinal = dayOfMonth + 10
                    }
                    "Act4" -> {
                        fechaInicial = dayOfMonth - 1;
                        fechaFinal = dayOfMonth + 1
                    }
                    "Act5" -> {
                        fechaInicial = dayOfMonth;
                        fechaFinal = dayOfMonth + 7
                    }
                    "Act6" -> {
                        fechaInicial = dayOfMonth;
                        fechaFinal = dayOfMonth + 9
                    }
                    "Act7" -> {
                        fechaInicial = dayOfMonth - 4;
                        fechaFinal = dayOfMonth + 2
                    }
                    "Act8" -> {
                        fechaInicial = dayOfMonth - 4;
                        fechaFinal = dayOfMonth + 9
                    }
                    "Act9" -> {
                        fechaInicial = dayOfMonth - 4;
                        fechaFinal = dayOfMonth + 3
                    }
                    "Act10", "Act11", "Act12", "Act13" -> {
                        fechaInicial = dayOfMonth - 4;
                        fechaFinal = dayOfMonth + 3
                    }
                    "Act14" -> {
                        fechaInicial = dayOfMonth - 4;
                        fechaFinal = dayOfMonth + 10
                    }
                    "Act15" -> {
                        fechaInicial = dayOfMonth - 4;
                        fechaFinal = dayOfMonth + 9
                    }
                    "Act16", "Act17", "Act19" -> {
                        fechaInicial = dayOfMonth - 4;
                        fechaFinal = dayOfMonth + 2
                    }
                    "Act18" -> {
                        fechaInicial = dayOfMonth;
                        fechaFinal = dayOfMonth + 8
                    }
                    "Act20" -> {
                        fechaInicial = dayOfMonth - 4;
                        fechaFinal = dayOfMonth + 10
                    }
                    else -> {
                        fechaInicial = dayOfMonth - 3
                        fechaFinal = dayOfMonth + 2
                    }
                }

                val daysList = ArrayList<Int>()
                for (day in fechaInicial..fechaFinal) {
                    // Days outside the month are dropped rather than wrapped into the next or
                    // previous month. For example, Act1 with a phase on day 2 gives -1..4, which
                    // is clipped to 1..4.
                    if (day in 1..lastDayOfMonth) { // asegura que el día esté dentro del mes
                        daysList.add(day)
                    }
                }
                // A window is kept only if the predicate returns true; a null predicate compares
                // as not true. Windows from several phases are appended as they are, so
                // overlapping windows can repeat days.
                if (daysList.isNotEmpty() && filterFunction?.invoke(phaseType) == true) {
                    activityDays.addAll(daysList)
                }
            }
            // The result is keyed by the activity text, so activities with identical text keep
            // only the days of the last one processed.
            filteredActivityContentMap[content] = activityDays
        }

        // Crea tu adaptador y asigna los datos a él
        val activityAdapter = ActivityListAdapter(2, filteredActivityContentMap)

        // Configura tu RecyclerView con el adaptador
        recyclerView.adapter = activityAdapter

        // Fills the title string with the capitalized month name and the year used for the phase
        // lookup.
        supportActionBar?.title = getString(R.string.plantas_title_tb, monthName, desiredYear)
        // The toolbar's navigation button closes this screen and returns to the previous one.
        toolbar.setNavigationOnClickListener {
            finish() // Acción para regresar a la actividad anterior cuando se hace clic en el botón de retroceso
        }
    }

    // Inflar el menú al Toolbar
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_info_actividades, menu)
        // Returning true makes the inflated menu visible on the toolbar.
        return true
    }

    // Manejar eventos del menú
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Manejar clics en elementos específicos del menú si es necesario
        return if (item.itemId == R.id.mnInfoAct) {
            // A new dialog is built on each tap of the info item, and it can be dismissed with
            // back or an outside touch.
            val dialog = Dialog(this)
            dialog.setCancelable(true)
            // Window features must be requested before content is set, so this comes before
            // setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custom_dialog_plantas)
            // A transparent window background stops the default dialog frame from drawing behind
            // the custom layout.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val btnCerrar: Button = dialog.findViewById(R.id.btnCerrar)
            btnCerrar.setOnClickListener { dialog.dismiss() }
            dialog.show()
            true
        } else {
            // Any other item, including ones the framework handles, goes to the default handling.
            super.onOptionsItemSelected(item)
        }
    }
}
