// Stand-in for AndroidX Preference's ListPreference: a row showing the chosen entry; a tap opens a single-choice dialog.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;

public class ListPreference extends Preference {
    CharSequence[] entries;
    CharSequence[] entryValues;

    ListPreference(Context context) {
        super(context);
    }

    /**
     * Here the first match wins and a null entryValues throws; AndroidX's findIndexOfValue scans
     * from the end and returns -1 for null.
     */
    private int index() {
        String value = prefs().getString(key, defaultValue);
        for (int i = 0; i < entryValues.length; i++) {
            if (entryValues[i].toString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    CharSequence summaryText() {
        int i = index();
        return i >= 0 ? entries[i] : summary;
    }

    @Override
    void onClick() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(entries, index(), (dialog, which) -> {
                    dialog.dismiss();
                    change(entryValues[which].toString());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
