// Stand-in for AndroidX Preference's change listener under the name the app's listeners use.
package settings;

import androidx.preference.Preference;

import java.io.Serializable;

public interface PreferenceChangeListener {
    void onChange(Preference preference, Serializable newValue);
}
