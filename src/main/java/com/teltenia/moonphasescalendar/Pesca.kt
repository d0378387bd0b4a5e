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

class Pesca : CompatActivity() {
    lateinit var toolbar:Toolbar

    companion object{
        const val DEFAULT_VALUE = 0
    }
    lateinit var adView : AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved theme image goes on the decor view before super.onCreate and setContentView;
        // bg_grad_default is the fallback, and a null window skips it.
        val sharedPreferences = getSharedPreferences("ThemePreferences", Context.MODE_PRIVATE)
        val themeImage = sharedPreferences.getInt("selectedThemeImage", R.drawable.bg_grad_default)
        val rootView = window?.decorView?.rootView
        rootView?.setBackgroundResource(themeImage)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pesca)
        //inicializacion del SDK de Google Mobile Ads
        MobileAds.initialize(this)
        //creacion del adview
        adView = findViewById(R.id.adviewPesca)
        val adRequest = AdRequest(AdRequestBuilder())
        adView.loadAd(adRequest)
        //encontrar la toolbar por su id necesitamos establecerla como actionbar
        toolbar = findViewById(R.id.toolbarPesca)
        setSupportActionBar(toolbar)

        //referencia al recyclerview para inicializarlo
        val recycler = findViewById<RecyclerView>(R.id.recyclervActidadesPesca)
        recycler.layoutManager = LinearLayoutManager(this) //el layoutmanager por defecto es vertical

        // Keys must match those in activitiesMoon. The displayed text is the key of
        // activityDaysMap, so identical texts would keep only the later activity's days.
        var activities = mapOf(
            Pair("Act1", getString(R.string.pesca_txt1)),
            Pair("Act2", getString(R.string.pesca_txt2)),
            Pair("Act3", getString(R.string.pesca_txt3)),
            Pair("Act4", getString(R.string.pesca_txt4))
        )

        val ahora = LunarDate.now() //para obtener el a√±o actual
        val hoy = LunarDate.now().dayOfMonth
        val fasePrincipio = LunarDate.now().month.getDisplayName(java.time.format.TextStyle.FULL, Locale.getDefault()) //obtener el nombre del mes actual
            .replaceFirstChar { it.uppercase() }//poner en mayuscula el primer char
        // Each entry is read below as a triple: second item a LunarDate, third a number passed to
        // the phase check.
        val lista_dias = MoonAge.mainPhaseDays(ahora.year, ahora.monthValue)
        //inicializar con las fases de la luna que no cambian para que coincidan las actividades
        val activitiesMoon = mapOf(
            Pair("Act1", MoonNumberPredicate.FISHING_ACT1),
            Pair("Act2", MoonNumberPredicate.FISHING_ACT2),
            Pair("Act3", MoonNumberPredicate.FISHING_ACT3),
            Pair("Act4", MoonNumberPredicate.FISHING_ACT4)
        )

        //crear un objeto de tipo Map que almacene el nombre de la actividad con la lista de dias de esa actividad
        val activityDaysMap = mutableMapOf<String, MutableList<Int>>() //contendra el nombre de la accion y una lista con los dias para realizar la actividad
        //formato dia del mes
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
                // Every branch, including else for Act1, uses the same window: 4 days before to 2
                // after, 7 days in all.
                when (activityKey) {
                    "Act2" -> {
                        startDay -= 4
                        endDay += 2
                    }

                    "Act3" -> {
                        startDay -= 4
                        endDay += 2
                    }

                    "Act4" -> {
                        startDay -= 4
                        endDay += 2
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
                    // Days outside the date's month are dropped: a date on the 29th of a 30-day
                    // month gives 25 to 30.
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
        recycler.adapter = ActivityListAdapter(1, activityDaysMap)

        // Title joins the current month name, first letter capitalised, with the current year.
        getSupportActionBar()?.setTitle(getString(R.string.pesca_title_tb,fasePrincipio, ahora.year))

        //register clicked item, toolbar was declared upper
        toolbar.setNavigationOnClickListener(ClickActions(3, this))
    }

    //mostrar el dialogo de info al pulsar su icono
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            R.id.mnInfoAct -> {
                //aqui se crea y se muestra la ventana personalizada de dialogo
                val pescaDialogo = Dialog(this) //este this es el contexto
                pescaDialogo.setCancelable(true)
                // Window features must be requested before setContentView, otherwise Android
                // throws.
                pescaDialogo.requestWindowFeature(Window.FEATURE_NO_TITLE)
                pescaDialogo.setContentView(R.layout.custom_dialog_pesca)
                // A transparent window background leaves only the custom layout's own background
                // visible.
                pescaDialogo.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val btn_cancel_p_d = pescaDialogo.findViewById<Button>(R.id.btnCerrarPesca)
                btn_cancel_p_d.setOnClickListener(DialogDismissListener(pescaDialogo, 1))
                //mostrar el dialogo
                pescaDialogo.show()
                // Returning true marks the info item as handled; any other item goes to the
                // default handling.
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    //metodo oncreate de opciones que lea el menu creado para la interfaz de pesca
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater =  menuInflater
        inflater.inflate(R.menu.menu_info_actividades,menu)
        // Returning true lets the inflated menu be shown.
        return true
    }

}
