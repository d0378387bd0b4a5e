/*
 * Stores one of three visibility flags from a checkbox change, then tells the fragment to
 * broadcast the change.
 */
package app.moonphase.list

import android.content.SharedPreferences
import androidx.preference.Preference
import java.io.Serializable
import settings.PreferenceChangeListener

// type selects the stored key: 0 cabelloVisible, 1 plantasVisible, anything else pescaVisible
class VisibilityChangeListener(
    val prefs: SharedPreferences?,
    val fragment: VisibilityPreferencesFragment,
    val type: Int
) : PreferenceChangeListener {
    /**
     * With null prefs the safe-call chain skips the write and the cast, but
     * broadcastVisibilityChange still runs; with prefs present, a non-Boolean newValue fails the
     * cast.
     */
    override fun onChange(preference: Preference, newValue: Serializable?) {
        when (type) {
            0 -> {
                prefs?.edit()?.putBoolean("cabelloVisible", newValue as Boolean)?.apply()
            }
            1 -> {
                prefs?.edit()?.putBoolean("plantasVisible", newValue as Boolean)?.apply()
            }
            else -> {
                prefs?.edit()?.putBoolean("pescaVisible", newValue as Boolean)?.apply()
            }
        }
        fragment.broadcastVisibilityChange()
    }
}
