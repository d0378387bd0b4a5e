/*
 * Computes the current month's main moon phases, stores them by phase in the "TelteNia"
 * preferences, and turns the user's phase checkboxes and lead-time setting into delayed
 * WorkManager jobs. onCreate writes that store first. Then, for each checked phase, it cancels
 * that phase's tagged work and calls the matching schedule method. Each schedule method reads the
 * store back through loadStoredPhases, subtracts the lead hours and enqueues one job per event
 * still ahead. The schedule methods also append readable lines to the notifications list, which
 * the summary menu item groups by phase label. The nested SettingsFragment hands this same
 * activity instance to its listeners, so the activity's two lists are state shared with them.
 */
package com.teltenia.moonphasescalendar

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import app.moonphase.list.NotificationChannelHelper
import app.moonphase.list.NotificationToggleListener
import app.moonphase.list.StartTimeChangeListener

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson

import astronomy.MonthPhases

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import m0.p_2

import org.json.JSONArray
import org.json.JSONException

/**
 * Both lists start empty for each instance; in this code only the schedule methods add to them.
 */
class Notificaciones : AppCompatActivity() {
    /**
     * Holds one summary line per stored event of each scheduled phase, including events whose time
     * has already passed. onCreate and the summary menu match entries by whether they contain a
     * phase label string.
     */
    val notifications = ArrayList<String>()
    /**
     * Holds the delays in milliseconds of the jobs actually enqueued. Each schedule method clears
     * it before adding, so after onCreate schedules several phases it holds only the delays of the
     * last phase that had stored events.
     */
    val scheduleDelays = ArrayList<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The background comes from a separate "ThemePreferences" store and is applied before
        // super.onCreate. It falls back to the default gradient when no theme has been saved.
        val sharedPreferences = getSharedPreferences("ThemePreferences", MODE_PRIVATE)
        val selectedThemeImage = sharedPreferences.getInt("selectedThemeImage", R.drawable.bg_grad_default)

        window?.decorView?.rootView?.setBackgroundResource(selectedThemeImage)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        }

        setTheme(R.style.AppTheme_PreferenceTheme)

        val calendar = Calendar.getInstance()

        // The month is passed 1-based because Calendar.MONTH is 0-based, so a Calendar value of 2
        // is sent as 3.
        val dictionary = MonthPhases.mainPhases(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)

        // Each entry is flattened to "key:first:second". Because the second part is a clock time
        // such as "14:30", the string splits into four colon-separated parts.
        val datePhasesList = dictionary.map { (date, fase) ->
            "${date}:${fase.first}:${fase.second}"
        }
        Log.d("TestDatePhases", "Datos almacenados en SharedPreferences: ${datePhasesList.joinToString(",")}")

        val datePhasesDictionary = mutableMapOf<String, MutableList<List<String>>>()

        // Splitting undoes the flattening: part 0 becomes the grouping key, part 1 the first
        // field, and parts 2 and 3 are rejoined into the time. For example, "K:D:14:30" yields key
        // "K", first field "D" and time "14:30". With only two parts the time is empty.
        datePhasesList.forEach { entry ->
            val (date, phase, time) = entry.split(":").let {
                val date = it[0]
                val phase = it[1]
                val phaseTime = if (it.size > 2) "${it[2]}:${it[3]}" else ""
                Triple(date, phase, phaseTime)
            }

            // Groups every pair under its key in insertion order, so a key that appears twice in
            // the month gets a two-element list.
            if (datePhasesDictionary.containsKey(date)) {
                datePhasesDictionary[date]?.add(listOf(phase, time))
            } else {
                datePhasesDictionary[date] = mutableListOf(listOf(phase, time))
            }
        }

        // Each key becomes its own entry holding a JSON array of [first, time] arrays. The
        // schedule methods read the keys "New", "First", "Full" and "Last" and parse the first
        // field as dd/MM/yyyy. Entries are only put, never removed, so a key missing from this
        // month's result keeps whatever was stored before.
        val sharedPreferencesPf = getSharedPreferences("TelteNia", Context.MODE_PRIVATE)
        val editorPf = sharedPreferencesPf.edit()

        val gsonPf = Gson()

        datePhasesDictionary.forEach { (key, value) ->
            val json = gsonPf.toJson(value)
            editorPf.putString(key, json)
        }

        editorPf.apply()

        Log.d("TestDatePhases", "Datos Diccionario en SharedPreferences: $datePhasesDictionary")

        // Notification channels exist only from API 26, so the channel is built and registered
        // with the system NotificationManager only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.setup()
            val channel = NotificationChannelHelper.createChannel()
            p_2.m(channel)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        val toolbar: Toolbar = findViewById(R.id.toolbarNotifications)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // When no phase checkbox is ticked, the saved lead time is removed, so later reads fall
        // back to the default "0" hours.
        val prefManager = PreferenceManager.getDefaultSharedPreferences(this)
        val isNewMoonChecked = prefManager.getBoolean("notifLunaNueva", false)
        val isFirstQuarterChecked = prefManager.getBoolean("notifCuartoCreciente", false)
        val isFullMoonChecked = prefManager.getBoolean("notifLunaLlena", false)
        val isLastQuarterChecked = prefManager.getBoolean("notifCuartoMenguante", false)
        if (!isNewMoonChecked && !isFirstQuarterChecked && !isFullMoonChecked && !isLastQuarterChecked) {
            prefManager.edit().remove("tiempoInicio_preference").apply()
        }

        val sharedPreferencesNt = PreferenceManager.getDefaultSharedPreferences(this)
        val isNewMoon = sharedPreferencesNt.getBoolean("notifLunaNueva", false)
        val isFirstQuarter = sharedPreferencesNt.getBoolean("notifCuartoCreciente", false)
        val isFullMoon = sharedPreferencesNt.getBoolean("notifLunaLlena", false)
        val isLastQuarter = sharedPreferencesNt.getBoolean("notifCuartoMenguante", false)

        // For each checked phase the order is cancel the tag, drop that phase's summary lines,
        // then schedule. This keeps a repeated run from leaving duplicate jobs or duplicate lines
        // for a phase.
        if (isNewMoon || isFirstQuarter || isFullMoon || isLastQuarter) {
            // phases is the same list object as notifications, not a copy, so removeAll edits the
            // activity's list.
            val phases = notifications

            if (isNewMoon) {
                WorkManager.getInstance(this).cancelAllWorkByTag("NEW_NOTIFICATION_WORK_TAG")
                phases.removeAll { it.contains(getString(R.string.meeusalg_phase_new)) }
                scheduleNewNotifications()
            }
            if (isFirstQuarter) {
                WorkManager.getInstance(this).cancelAllWorkByTag("FIRST_NOTIFICATION_WORK_TAG")
                phases.removeAll { it.contains(getString(R.string.meeusalg_phase_first)) }
                scheduleFirstNotifications()
            }
            if (isFullMoon) {
                WorkManager.getInstance(this).cancelAllWorkByTag("FULL_NOTIFICATION_WORK_TAG")
                phases.removeAll { it.contains(getString(R.string.meeusalg_phase_full)) }
                scheduleFullNotifications()
            }
            if (isLastQuarter) {
                WorkManager.getInstance(this).cancelAllWorkByTag("LAST_NOTIFICATION_WORK_TAG")
                phases.removeAll { it.contains(getString(R.string.meeusalg_phase_last)) }
                scheduleLastNotifications()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_notificaciones, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mnSummary -> {
                // With no lines the message is the "none" text. Otherwise the lines are grouped
                // under each phase label in New, First, Full, Last order.
                val message: String = if (notifications.isEmpty()) {
                    getString(R.string.notificaciones_txt_noexisten)
                } else {
                    val datePhases = listOf(
                        Pair(R.string.meeusalg_phase_new, getString(R.string.meeusalg_phase_new)),
                        Pair(R.string.meeusalg_phase_first, getString(R.string.meeusalg_phase_first)),
                        Pair(R.string.meeusalg_phase_full, getString(R.string.meeusalg_phase_full)),
                        Pair(R.string.meeusalg_phase_last, getString(R.string.meeusalg_phase_last))
                    )

                    // Matching is by substring, so a line containing two labels appears under
                    // both. A phase with no lines still contributes a newline separator. trim
                    // removes only the blank lines at the ends: with lines only for the full phase
                    // the text becomes "label:\nline", but blank lines between two filled groups
                    // remain.
                    datePhases.joinToString("\n") { (phaseRes, phaseLabel) ->
                        val phaseNotifications = notifications.filter { it.contains(getString(phaseRes)) }
                        if (phaseNotifications.isEmpty()) {
                            ""
                        } else {
                            "$phaseLabel:\n" + phaseNotifications.joinToString("\n") + "\n"
                        }
                    }.trim()
                }

                // The title repeats the emptiness check and is parsed as HTML, so tags in the
                // title resource format it.
                MaterialAlertDialogBuilder(this@Notificaciones, R.style.CustomAlertDialogStyle).apply {
                    if (notifications.isEmpty()) {
                        setTitle(Html.fromHtml(getString(R.string.notificaciones_title_alertd_sinnoti)))
                    } else {
                        setTitle(Html.fromHtml(getString(R.string.notificaciones_title_alertd_resumen)))
                    }
                    setMessage(message)
                    setPositiveButton(getString(R.string.mainphases_btn_cerrar_alertd)) { dialog, which ->
                        dialog.dismiss()
                    }
                }.create().show()
                return true
            }

            R.id.mnInfo -> {
                MaterialAlertDialogBuilder(this@Notificaciones, R.style.CustomAlertDialogStyle).apply {
                    setTitle(Html.fromHtml(getString(R.string.notificaciones_title_alertd_consejos)))
                    // The tips resource is rendered with legacy HTML mode, so its markup formats
                    // the message body.
                    setMessage(HtmlCompat.fromHtml(getString(R.string.notificaciones_txt_alertd_consejos), HtmlCompat.FROM_HTML_MODE_LEGACY))
                    setPositiveButton(getString(R.string.notificaciones_alertd_entendido)) { dialog, which ->
                        dialog.dismiss()
                    }
                }.create().show()
                return true
            }
        }
        // Items other than the two handled above fall through to the superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reads one key from the phase store and parses the Gson-written JSON back into lists of
     * strings. A missing key or malformed JSON gives an empty list. Inner arrays are copied
     * without a length check, and callers that destructure two elements throw when an inner list
     * has fewer.
     */
    fun loadStoredPhases(key: String): List<List<String>> {
        val sharedPref = getSharedPreferences("TelteNia", Context.MODE_PRIVATE)
        val json = sharedPref.getString(key, null)
        json?.let {
            try {
                val jsonArray = JSONArray(it)
                val phasesList = mutableListOf<List<String>>()

                for (i in 0 until jsonArray.length()) {
                    val phaseArray = jsonArray.getJSONArray(i)
                    val pair = mutableListOf<String>()
                    for (j in 0 until phaseArray.length()) {
                        pair.add(phaseArray.getString(j))
                    }
                    phasesList.add(pair)
                }
                return phasesList
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return emptyList()
    }

    /**
     * Enqueues one NotificationWorkerNew job per stored "New" event that is still ahead once the
     * lead time is subtracted. It cancels nothing itself, so callers must cancel the tag first, as
     * onCreate does, or the jobs are duplicated.
     */
    fun scheduleNewNotifications() {
        // The phases store is opened here, its handle is not used
        getSharedPreferences("TelteNia", MODE_PRIVATE)
        val newStoredPhases = loadStoredPhases("New")
        if (newStoredPhases.isNotEmpty()) {
            // The list is cleared only when the store has entries, so an empty store leaves the
            // delays from a previous call in place.
            scheduleDelays.clear()
            for (phase in newStoredPhases) {
                val (fechaInicio, horaInicio) = phase
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                // The lead time is stored as a string, and toInt throws on a non-numeric value.
                // The Int product below stays in range only up to 596 hours.
                val timeChange = sharedPreferences.getString("tiempoInicio_preference", "0")
                val hoursBeforeTimeChange = timeChange?.toInt() ?: 0
                // For example, 2 hours gives 2 * 3,600,000 = 7,200,000 ms.
                val millisecondsBeforeTimeChange = hoursBeforeTimeChange * 60 * 60 * 1000
                // The event moment minus the lead time is the moment the notification should fire;
                // parseDateTimeMillis throws if the text is not in dd/MM/yyyy HH:mm form.
                val scheduledTimeInMillis = parseDateTimeMillis(fechaInicio, horaInicio) - millisecondsBeforeTimeChange
                val formattedStartDate = SimpleDateFormat(
                    "dd/MM/yyyy hh:mm a",
                    Locale.getDefault()
                ).format(scheduledTimeInMillis)
                // The line is added before the delay check, so the summary also lists events that
                // are already past.
                notifications.add(getString(R.string.notificaciones_noti_new_sum, "$formattedStartDate"))

                val currentTime = System.currentTimeMillis()
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                val sdfConvertedTime = SimpleDateFormat("hh:mm a", Locale.getDefault())
                // Rewrites the stored HH:mm as 12-hour text for the worker. For example, "14:30"
                // becomes "02:30 PM" and then "02:30 p.m." when the default locale prints AM/PM;
                // other markers pass through unchanged. This is the event time, not the shifted
                // time.
                val date = sdf.parse(horaInicio)
                val horaInicioConvertida = sdfConvertedTime.format(date!!)
                    .replace("AM", "a.m.")
                    .replace("PM", "p.m.")

                // For example, an event at 20:00 with a 2-hour lead, checked at 15:00, is shifted
                // to 18:00, giving a delay of 3 h = 10,800,000 ms. A zero or negative delay means
                // the moment has passed, and nothing is enqueued.
                val delay = scheduledTimeInMillis - currentTime
                if (delay > 0) {
                    scheduleDelays.add(delay)
                    // The worker receives the shifted moment in millis, the raw date text and the
                    // converted event time.
                    val inputData = workDataOf(
                        "scheduledTime" to scheduledTimeInMillis,
                        "fechaInicio" to fechaInicio,
                        "horaInicio" to horaInicioConvertida
                    )

                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .build()

                    // The tag ties the job to this phase, so cancelAllWorkByTag removes exactly
                    // this phase's jobs. The constraints require no network.
                    val newWork = OneTimeWorkRequest.Builder(NotificationWorkerNew::class.java).apply {
                        setInputData(inputData)
                        setConstraints(constraints)
                    }.setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .addTag("NEW_NOTIFICATION_WORK_TAG")
                        .build()

                    WorkManager.getInstance(this).enqueue(newWork)
                }
            }
        }
    }

    /**
     * Runs the same steps as the "New" method for the "First" key, with NotificationWorkerFirst
     * and its own tag.
     */
    fun scheduleFirstNotifications() {
        // The phases store is opened here, its handle is not used
        getSharedPreferences("TelteNia", MODE_PRIVATE)
        val firstStoredPhases = loadStoredPhases("First")
        if (firstStoredPhases.isNotEmpty()) {
            // Clearing here discards delays collected by any phase scheduled earlier in the same
            // run.
            scheduleDelays.clear()
            for (phase in firstStoredPhases) {
                val (fechaInicio, horaInicio) = phase
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                val timeChange = sharedPreferences.getString("tiempoInicio_preference", "0")
                val hoursBeforeTimeChange = timeChange?.toInt() ?: 0
                val millisecondsBeforeTimeChange = hoursBeforeTimeChange * 60 * 60 * 1000

                val scheduledTimeInMillis = parseDateTimeMillis(fechaInicio, horaInicio) - millisecondsBeforeTimeChange
                val formattedStartDate = SimpleDateFormat(
                    "dd/MM/yyyy hh:mm a",
                    Locale.getDefault()
                ).format(scheduledTimeInMillis)
                notifications.add(getString(R.string.notificaciones_noti_first_sum, "$formattedStartDate"))

                val currentTime = System.currentTimeMillis()
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                val sdfConvertedTime = SimpleDateFormat("hh:mm a", Locale.getDefault())
                val date = sdf.parse(horaInicio)
                val horaInicioConvertida = sdfConvertedTime.format(date!!)
                    .replace("AM", "a.m.")
                    .replace("PM", "p.m.")

                val delay = scheduledTimeInMillis - currentTime
                if (delay > 0) {
                    scheduleDelays.add(delay)
                    val inputData = workDataOf(
                        "scheduledTime" to scheduledTimeInMillis,
                        "fechaInicio" to fechaInicio,
                        "horaInicio" to horaInicioConvertida
                    )

                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .build()
                    val firstWork = OneTimeWorkRequest.Builder(NotificationWorkerFirst::class.java).apply {
                        setInputData(inputData)
                        setConstraints(constraints)
                    }.setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .addTag("FIRST_NOTIFICATION_WORK_TAG")
                        .build()

                    WorkManager.getInstance(this).enqueue(firstWork)
                }
            }
        }
    }

    /**
     * Runs the same steps as the "New" method for the "Full" key, with NotificationWorkerFull and
     * its own tag.
     */
    fun scheduleFullNotifications() {
        // The phases store is opened here, its handle is not used
        getSharedPreferences("TelteNia", MODE_PRIVATE)
        val fullStoredPhases = loadStoredPhases("Full")
        if (fullStoredPhases.isNotEmpty()) {
            // Clearing here discards delays collected by any phase scheduled earlier in the same
            // run.
            scheduleDelays.clear()
            for (phase in fullStoredPhases) {
                val (fechaInicio, horaInicio) = phase

                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                val timeChange = sharedPreferences.getString("tiempoInicio_preference", "0")

                val hoursBeforeTimeChange = timeChange?.toInt() ?: 0

                val millisecondsBeforeTimeChange = hoursBeforeTimeChange * 60 * 60 * 1000

                val scheduledTimeInMillis = parseDateTimeMillis(fechaInicio, horaInicio) - millisecondsBeforeTimeChange
                val formattedStartDate = SimpleDateFormat(
                    "dd/MM/yyyy hh:mm a",
                    Locale.getDefault()
                ).format(scheduledTimeInMillis)
                notifications.add(getString(R.string.notificaciones_noti_full_sum, "$formattedStartDate"))
                val currentTime = System.currentTimeMillis()
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                val sdfConvertedTime = SimpleDateFormat("hh:mm a", Locale.getDefault())
                val date = sdf.parse(horaInicio)
                val horaInicioConvertida = sdfConvertedTime.format(date!!)
                    .replace("AM", "a.m.")
                    .replace("PM", "p.m.")

                val delay = scheduledTimeInMillis - currentTime
                if (delay > 0) {
                    scheduleDelays.add(delay)
                    val inputData = workDataOf(
                        "scheduledTime" to scheduledTimeInMillis,
                        "fechaInicio" to fechaInicio,
                        "horaInicio" to horaInicioConvertida
                    )

                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .build()
                    val fullWork = OneTimeWorkRequest.Builder(NotificationWorkerFull::class.java).apply {
                        setInputData(inputData)
                        setConstraints(constraints)
                    }.setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .addTag("FULL_NOTIFICATION_WORK_TAG")
                        .build()

                    WorkManager.getInstance(this).enqueue(fullWork)
                }
            }
        }
    }

    /**
     * Runs the same steps as the "New" method for the "Last" key, with NotificationWorkerLast and
     * its own tag.
     */
    fun scheduleLastNotifications() {
        // The phases store is opened here, its handle is not used
        getSharedPreferences("TelteNia", MODE_PRIVATE)
        val lastStoredPhases = loadStoredPhases("Last")
        if (lastStoredPhases.isNotEmpty()) {
            // Clearing here discards delays collected by any phase scheduled earlier in the same
            // run.
            scheduleDelays.clear()
            for (phase in lastStoredPhases) {
                val (fechaInicio, horaInicio) = phase

                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                val timeChange = sharedPreferences.getString("tiempoInicio_preference", "0")
                val hoursBeforeTimeChange = timeChange?.toInt() ?: 0

                val millisecondsBeforeTimeChange = hoursBeforeTimeChange * 60 * 60 * 1000
                val scheduledTimeInMillis = parseDateTimeMillis(fechaInicio, horaInicio) - millisecondsBeforeTimeChange
                val formattedStartDate = SimpleDateFormat(
                    "dd/MM/yyyy hh:mm a",
                    Locale.getDefault()
                ).format(scheduledTimeInMillis)
                notifications.add(getString(R.string.notificaciones_noti_last_sum, "$formattedStartDate"))
                val currentTime = System.currentTimeMillis()
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                val sdfConvertedTime = SimpleDateFormat("hh:mm a", Locale.getDefault())
                val date = sdf.parse(horaInicio)
                val horaInicioConvertida = sdfConvertedTime.format(date!!)
                    .replace("AM", "a.m.")
                    .replace("PM", "p.m.")

                val delay = scheduledTimeInMillis - currentTime
                if (delay > 0) {
                    scheduleDelays.add(delay)
                    val inputData = workDataOf(
                        "scheduledTime" to scheduledTimeInMillis,
                        "fechaInicio" to fechaInicio,
                        "horaInicio" to horaInicioConvertida
                    )

                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .build()
                    val lastWork = OneTimeWorkRequest.Builder(NotificationWorkerLast::class.java).apply {
                        setInputData(inputData)
                        setConstraints(constraints)
                    }.setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .addTag("LAST_NOTIFICATION_WORK_TAG")
                        .build()

                    WorkManager.getInstance(this).enqueue(lastWork)
                }
            }
        }
    }

    /**
     * Loads the preference screen from XML and attaches listeners that act on the host activity.
     */
    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)

            val preferenceNewMoon = findPreference<CheckBoxPreference>("notifLunaNueva")
            val preferenceFirstQuarter = findPreference<CheckBoxPreference>("notifCuartoCreciente")
            val preferenceFullMoon = findPreference<CheckBoxPreference>("notifLunaLlena")
            val preferenceLastQuarter = findPreference<CheckBoxPreference>("notifCuartoMenguante")

            // The cast throws ClassCastException unless the fragment is hosted by Notificaciones.
            val activity = this.activity as Notificaciones
            // Unticking cancels the phase's work and drops its summary lines; ticking schedules it.
            preferenceNewMoon?.p = NotificationToggleListener(activity, 0)
            // The index passed follows the New, First, Full, Last order of the checkboxes found
            // above.
            preferenceFirstQuarter?.p = NotificationToggleListener(activity, 1)
            preferenceFullMoon?.p = NotificationToggleListener(activity, 2)
            preferenceLastQuarter?.p = NotificationToggleListener(activity, 3)

            // The !! throws if the preference manager has no shared preferences; its flags are
            // read below each time the lead time changes.
            val prefManager = preferenceManager.sharedPreferences!!
            val preference = findPreference<ListPreference>("tiempoInicio_preference")
            // Runs before the new value is saved, so the lead hours come from newValue rather than
            // from the store.
            preference?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                val selectedValue = newValue.toString().toIntOrNull() ?: 0
                val currentTime = System.currentTimeMillis()
                // The gate reads the stored flags, while the list below reads each checkbox's
                // isChecked.
                if (
                    prefManager.getBoolean("notifLunaNueva", false) ||
                    prefManager.getBoolean("notifCuartoCreciente", false) ||
                    prefManager.getBoolean("notifLunaLlena", false) ||
                    prefManager.getBoolean("notifCuartoMenguante", false)
                ) {
                    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                    val datePhases = listOf(
                        "New" to (preferenceNewMoon?.isChecked == true),
                        "First" to (preferenceFirstQuarter?.isChecked == true),
                        "Full" to (preferenceFullMoon?.isChecked == true),
                        "Last" to (preferenceLastQuarter?.isChecked == true)
                    )
                    val phasesToProcess = datePhases.filter { it.second }.map { it.first }
                    Toast.makeText(
                        activity,
                        "$selectedValue " + getString(R.string.notificaciones_hour_ago) + " " +
                                getString(R.string.notificaciones_min_ago), Toast.LENGTH_LONG
                    ).show()
                    // This listener only warns; StartTimeChangeListener below stores the new lead
                    // time and reschedules the checked phases.
                    phasesToProcess.forEach { phase ->
                        val storedPhases = activity.loadStoredPhases(phase)
                        // Each stored pair is parsed as one "dd/MM/yyyy HH:mm" string. A pair that
                        // fails is logged and skipped rather than thrown.
                        storedPhases.forEach { (dateString, time) ->
                            val dateTimeStr = "$dateString $time"
                            val dateTime = try {
                                dateFormat.parse(dateTimeStr)
                            } catch (e: ParseException) {
                                Log.d("WarningTime", "Error al parsear la cadena de fecha: $dateTimeStr", e)
                                null
                            }
                            if (dateTime != null) {
                                // For example, 48 hours gives 172,800,000 ms; like the schedule
                                // methods, this Int product stays in range only up to 596 hours.
                                val millisecondsBeforeTimeChange = selectedValue * 60 * 60 * 1000
                                val scheduledTimeInMillis = dateTime.time - millisecondsBeforeTimeChange
                                // Opens one dialog per event whose shifted moment has passed, so
                                // several such events stack several dialogs. For example, a
                                // 48-hour lead before an event 30 hours away lands 18 hours ago
                                // and triggers a warning. The dialog shows the event time, not the
                                // shifted one.
                                if (scheduledTimeInMillis < currentTime) {
                                    val notificationTime = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(dateTime.time)

                                    /*If this pref changes to a value thats has already elapsed and phases selected show alert dialog*/
                                    MaterialAlertDialogBuilder(this@SettingsFragment.requireContext(), R.style.CustomAlertDialogStyle).apply {
                                        setTitle(getString(R.string.notificaciones_title_alertd_cuidado))
                                        setMessage("\n$selectedValue " + getString(R.string.notificaciones_txt_alertd_horas) + "\n\n" +
                                                "$notificationTime " + getString(R.string.notificaciones_txt_alertd_fhora))
                                        setPositiveButton(getString(R.string.notificaciones_alertd_entendido)) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                    }.create().show()
                                }
                            }
                        }
                    }
                }
                // Returning true accepts the new value even when warnings were shown.
                true
            }
            preference?.p = StartTimeChangeListener(prefManager, preferenceNewMoon, activity,
                preferenceFirstQuarter, preferenceFullMoon, preferenceLastQuarter)
        }

        companion object {
            const val INITIAL_VALUE = 0
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Joins the date and time with a space and parses them as dd/MM/yyyy HH:mm in the default
         * time zone. The parse is lenient, so a day of 32 rolls into the next month. Text that
         * cannot be parsed throws ParseException, which the annotation declares for Java callers.
         * A null result maps to 0L, which lies in the past, so no job would be enqueued for it.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun parseDateTimeMillis(fecha: String, hora: String): Long {
            val formato = SimpleDateFormat("dd/MM/yyyy HH:mm")
            val fechaHoraCompleta = "$fecha $hora"
            return formato.parse(fechaHoraCompleta)?.time ?: 0L
        }
    }

}
