// Stand-in for AndroidX Preference's PreferenceManager: where the settings are stored.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * getSharedPreferences here always returns the default settings file.
 */
public class PreferenceManager {
    private final Context context;

    PreferenceManager(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        return getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
