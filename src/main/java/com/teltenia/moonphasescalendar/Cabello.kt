package com.teltenia.moonphasescalendar

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdRequest.Builder as AdRequestBuilder
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import java.util.Locale
import app.moonphase.list.ActivityListAdapter
import app.moonphase.list.ClickActions
import app.moonphase.list.DialogDismissListener
import app.moonphase.list.MoonAge
import app.moonphase.list.MoonNumberPredicate
import java.time.LocalDate as LunarDate
import java.time.format.DateTimeFormatter as DatePattern

class Cabello : CompatActivity() {
    lateinit var toolbar:Toolbar

    companion object{
            const val DEFAULT_VALUE = 0
    }
    lateinit var adView : AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved theme image goes on the decor view before super.onCreate and setContentView.
        // With no saved choice bg_grad_default is used, and a null window skips the background
        // without error.
        val sharedPreferences = getSharedPreferences("ThemePreferences", Context.MODE_PRIVATE)
        val themeImage = sharedPreferences.getInt("selectedThemeImage", R.drawable.bg_grad_default)
        val rootView = window?.decorView?.rootView
        rootView?.setBackgroundResource(themeImage)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cabello)
        //inicializacion del SDK de Google Mobile Ads
        MobileAds.initialize(this)
        //creacion del adview
        adView = findViewById(R.id.adviewCabello)
        val adRequest = AdRequest(AdRequestBuilder())
        adView.loadAd(adRequest)

        //encontrar la toolbar por su id necesitamos establecerla como actionbar
        toolbar = findViewById(R.id.toolbarCabello)
        setSupportActionBar(toolbar)

        //referencia al recyclerview para inicializarlo
        val recycler = findViewById<RecyclerView>(R.id.recyclervActidadesCabello)
        recycler.layoutManager = LinearLayoutManager(this) //el layoutmanager por defecto es vertical

        // Keys must match those in activitiesMoon. The displayed text becomes the key of
        // activityDaysMap, so two activities with identical text would keep only the later one's
        // days.
        var activities = mapOf(
            Pair("Act1", getString(R.string.cabello_txt1)),
            Pair("Act2", getString(R.string.cabello_txt2)),
            Pair("Act3", getString(R.string.cabello_txt3)),
            Pair("Act4", getString(R.string.cabello_txt4)),
            Pair("Act5", getString(R.string.cabello_txt5)),
            Pair("Act6", getString(R.string.cabello_txt6)),
            Pair("Act7", getString(R.string.cabello_txt7)),
            Pair("Act8", getString(R.string.cabello_txt8)),
            Pair("Act9", getString(R.string.cabello_txt9))
        )

        val ahora = LunarDate.now() //para obtener el anio actual
        val hoy = LunarDate.now().dayOfMonth
        val fasePrincipio = LunarDate.now().month.getDisplayName(java.time.format.TextStyle.FULL, Locale.getDefault()) //obtener el nombre del mes actual
            .replaceFirstChar { it.uppercase() }//poner en mayuscula el primer char
        // Each entry is read below as a triple: second item a LunarDate, third a number passed to
        // the phase check.
        val lista_dias = MoonAge.mainPhaseDays(ahora.year, ahora.monthValue)
        //inicializar con las fases de la luna que no cambian para que coincidan las actividades
        val activitiesMoon = mapOf(
            Pair("Act1", MoonNumberPredicate.HAIR_ACT1),
            Pair("Act2", MoonNumberPredicate.HAIR_ACT2),
            Pair("Act3", MoonNumberPredicate.HAIR_ACT3),
            Pair("Act4", MoonNumberPredicate.HAIR_ACT4),
            Pair("Act5", MoonNumberPredicate.HAIR_ACT5),
            Pair("Act6", MoonNumberPredicate.HAIR_ACT6),
            Pair("Act7", MoonNumberPredicate.HAIR_ACT7),
            Pair("Act8", MoonNumberPredicate.HAIR_ACT8),
            Pair("Act9", MoonNumberPredicate.HAIR_ACT9)
            )


        //crear un objeto de tipo Map que almacene el nombre de la actividad con la lista de dias de esa actividad
        val activityDaysMap = mutableMapOf<String, MutableList<Int>>() //contendra el nombre de la accion y una lista con los dias para realizar la actividad
        //formato día del mes
        val dayFormatter = DatePattern.ofPattern("dd")

        for ((activityKey, activityValue) in activities) {
            // A key absent from activitiesMoon gives null, and that activity then gets no days.
            val moonPhase = activitiesMoon[activityKey] as ((Int) -> Boolean)? //fase en la que debe estar la luna para esa accion
            val activityDays = mutableListOf<Int>() //almacenar los dias que cumplen los requisitos
            for (entry in lista_dias) {
                //Acceder a la fecha y la fase de cada registro
                val date = entry.second as LunarDate
                val phaseInfo = (entry.third as Number).toInt()
                // Day of month parsed from the two-digit text, e.g. "07" gives 7.
                var startDay = date.format(dayFormatter).toInt()
                var endDay = date.format(dayFormatter).toInt()
                // Window around each date: Act3 runs 4 days before to 9 after (14 days), Act6 to
                // Act9 4 before to 4 after (9 days), the rest 4 before to 2 after (7 days).
                when (activityKey) {
                        "Act3" -> {
                            startDay -= 4
                            endDay += 9
                        }
                        "Act6", "Act7", "Act8", "Act9" -> {
                            startDay -= 4
                            endDay += 4
                        }
                        else -> {
                            //resto de acciones: desde 4 dias antes hasta 2 dias despues
                            startDay -= 4
                            endDay += 2
                        }
                    }
                // Length of the date's own month, e.g. 29 for February in a leap year.
                val numberOfDays = date.month.length(date.isLeapYear())
                //conocer los dias para realizar la accion y que se cumpla entre esos dias que la fase de la luna es la requerida
                val days = mutableListOf<Int>() //almacenar los dias cuando se da la fase
                for (day in startDay..endDay) {
                    // Days outside the date's month are dropped, not moved to the next or previous
                    // month: a date on the 2nd with the 7-day window gives 1 to 4.
                    if (day <= numberOfDays && day > 0) {
                        days.add(day)
                    }
                }
                // Nothing is deduplicated, so overlapping windows from close dates add the same
                // day more than once.
                if (days.isNotEmpty() && moonPhase?.invoke(phaseInfo) == true){
                    activityDays.addAll(days)
                }
            }
            //se coloca fuera del bucle interno para guardar una sola entrada por actividad
            activityDaysMap[activityValue] = activityDays // los dias para cada accion
        }


        //crear el objeto adaptador del recyclerview
        recycler.adapter = ActivityListAdapter(DEFAULT_VALUE, activityDaysMap)

        // Title joins the current month name, first letter capitalised, with the current year.
        getSupportActionBar()?.setTitle(getString(R.string.cabello_title_tb,fasePrincipio, ahora.year))

        //register callback from clicked item, toolbar was declared upper
        toolbar.setNavigationOnClickListener(ClickActions(DEFAULT_VALUE, this))
    }

    //mostrar el dialogo de info al pulsar su icono
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            R.id.mnInfoAct -> {
                //aqui se crea y se muestra la ventana personalizada de dialogo
                val cabeDialogo = Dialog(this) //este this es el contexto
                cabeDialogo.setCancelable(true)
                // Window features must be requested before setContentView, otherwise Android
                // throws.
                cabeDialogo.requestWindowFeature(Window.FEATURE_NO_TITLE)
                cabeDialogo.setContentView(R.layout.custom_dialog_cabello)
                // A transparent window background leaves only the custom layout's own background
                // visible.
                cabeDialogo.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val btn_cancel_cabe_d = cabeDialogo.findViewById<Button>(R.id.btnCerrarCabello)
                btn_cancel_cabe_d.setOnClickListener(DialogDismissListener(cabeDialogo, 0))
                //mostrar el dialogo
                cabeDialogo.show()
                // Returning true marks the info item as handled; any other item goes to the
                // default handling.
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    //método oncreate de opciones que lea el menu creado para la interfaz de cabello
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater =  menuInflater
        inflater.inflate(R.menu.menu_info_actividades, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }

}
