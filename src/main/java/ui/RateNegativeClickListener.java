package ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * "No" on the rating prompt: stores rated, so the prompt is not shown again.
 */
public final class RateNegativeClickListener implements DialogInterface.OnClickListener {
    public final SharedPreferences prefs;

    public RateNegativeClickListener(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        prefs.edit().putBoolean("rated", true).apply();
    }
}
