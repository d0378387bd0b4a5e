/*
 * Turns a phase's notification checkbox on or off: a true value asks Notificaciones to schedule
 * that phase's notifications, and a false value cancels its WorkManager jobs by tag and drops its
 * entries from activity.notifications. Each branch hardcodes its own tag and PhasePrefixFilter
 * index.
 */
package app.moonphase.list

import androidx.preference.Preference
import androidx.work.WorkManager
import com.teltenia.moonphasescalendar.Notificaciones
import java.io.Serializable
import settings.PreferenceChangeListener

// type: 0 new moon, 1 first quarter, 2 full moon, anything else last quarter
class NotificationToggleListener(
    val activity: Notificaciones,
    val type: Int
) : PreferenceChangeListener {
    override fun onChange(preference: Preference, newValue: Serializable?) {
        when (type) {
            0 -> {
                // newValue must be a Boolean; null or another type fails the cast and throws
                // before anything is scheduled or cancelled.
                if (newValue as Boolean) {
                    activity.scheduleNewNotifications()
                } else {
                    WorkManager.getInstance(activity).cancelAllWorkByTag("NEW_NOTIFICATION_WORK_TAG")
                    // The filter index does not equal type: type 0 uses 3, 1 uses 0, 2 uses 1 and
                    // every other value uses 2, the same pairing StartTimeChangeListener uses.
                    activity.notifications.removeAll(PhasePrefixFilter(activity, 3) as (String) -> Boolean)
                }
            }
            1 -> {
                if (newValue as Boolean) {
                    activity.scheduleFirstNotifications()
                } else {
                    WorkManager.getInstance(activity).cancelAllWorkByTag("FIRST_NOTIFICATION_WORK_TAG")
                    activity.notifications.removeAll(PhasePrefixFilter(activity, 0) as (String) -> Boolean)
                }
            }
            2 -> {
                if (newValue as Boolean) {
                    activity.scheduleFullNotifications()
                } else {
                    WorkManager.getInstance(activity).cancelAllWorkByTag("FULL_NOTIFICATION_WORK_TAG")
                    activity.notifications.removeAll(PhasePrefixFilter(activity, 1) as (String) -> Boolean)
                }
            }
            else -> {
                if (newValue as Boolean) {
                    activity.scheduleLastNotifications()
                } else {
                    WorkManager.getInstance(activity).cancelAllWorkByTag("LAST_NOTIFICATION_WORK_TAG")
                    activity.notifications.removeAll(PhasePrefixFilter(activity, 2) as (String) -> Boolean)
                }
            }
        }
    }
}
