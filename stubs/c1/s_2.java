// Stand-in for AndroidX Preference's PreferenceFragmentCompat (obfuscated name s_2).
package c1;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

/**
 * onCreatePreferences drops savedInstanceState, so T sees only the root key.
 */
public abstract class s_2 extends PreferenceFragmentCompat {
    // onCreatePreferences(rootKey)
    public abstract void T(String rootKey);

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        T(rootKey);
    }

    // setPreferencesFromResource
    public final void U(String rootKey, int xmlRes) {
        setPreferencesFromResource(xmlRes, rootKey);
    }

    // findPreference
    public final Preference S(String key) {
        return findPreference(key);
    }
}
