/*
 * Saves a new start time for phase notifications and reschedules each phase whose checkbox is
 * ticked. For every checked phase it cancels the tagged WorkManager jobs, removes that phase's
 * entries from activity.notifications, then schedules again, so the fresh work is not caught by
 * the cancel. Unchecked or null checkboxes are left alone.
 */
package app.moonphase.list

import android.content.SharedPreferences
import android.util.Log
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.work.WorkManager
import com.teltenia.moonphasescalendar.Notificaciones
import java.io.Serializable
import settings.PreferenceChangeListener

class StartTimeChangeListener(
    val prefs: SharedPreferences,
    val newNotification: CheckBoxPreference?,
    val activity: Notificaciones,
    val firstNotification: CheckBoxPreference?,
    val fullNotification: CheckBoxPreference?,
    val lastNotification: CheckBoxPreference?
) : PreferenceChangeListener {
    override fun onChange(preference: Preference, time: Serializable?) {
        val edit = prefs.edit()
        // time must be a String or the cast throws before anything is saved; apply updates the
        // in-memory preferences at once, so later reads through the same SharedPreferences see the
        // new value.
        edit.putString("tiempoInicio_preference", time as String).apply()
        Log.d("TiempoInicio", "Nuevo valor: $time")

        // A null preference compares as false here, so it counts the same as unchecked.
        val newIsChecked = newNotification?.isChecked == true

        val notifications = activity.notifications

        if (newIsChecked) {
            WorkManager.getInstance(activity).cancelAllWorkByTag("NEW_NOTIFICATION_WORK_TAG")
            notifications.removeAll(PhasePrefixFilter(activity, 3) as (String) -> Boolean)
            activity.scheduleNewNotifications()
        }

        val firstIsChecked = firstNotification?.isChecked == true
        if (firstIsChecked) {
            WorkManager.getInstance(activity).cancelAllWorkByTag("FIRST_NOTIFICATION_WORK_TAG")
            notifications.removeAll(PhasePrefixFilter(activity, 0) as (String) -> Boolean)
            activity.scheduleFirstNotifications()
        }

        val fullIsChecked = fullNotification?.isChecked == true
        if (fullIsChecked) {
            WorkManager.getInstance(activity).cancelAllWorkByTag("FULL_NOTIFICATION_WORK_TAG")
            notifications.removeAll(PhasePrefixFilter(activity, 1) as (String) -> Boolean)
            activity.scheduleFullNotifications()
        }

        val lastIsChecked = lastNotification?.isChecked == true
        if (lastIsChecked) {
            WorkManager.getInstance(activity).cancelAllWorkByTag("LAST_NOTIFICATION_WORK_TAG")
            notifications.removeAll(PhasePrefixFilter(activity, 2) as (String) -> Boolean)
            activity.scheduleLastNotifications()
        }
    }
}
