package ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.teltenia.moonphasescalendar.MainPhases;

/**
 * Buttons of the rating prompt; the constructor form picks the variant. Variant 0 (activity first)
 * is "rate": it stores rated and opens the store page of the Rate menu. Variant 1 (preferences
 * first) is "later": it resets the launch count, so the prompt returns after five more starts.
 */
public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    public final MainPhases activity;
    public final SharedPreferences prefs;
    public final int variant;

    public RateDialogClickListener(MainPhases mainPhases, SharedPreferences sharedPreferences) {
        this.activity = mainPhases;
        this.prefs = sharedPreferences;
        this.variant = 0;
    }

    public RateDialogClickListener(SharedPreferences sharedPreferences, MainPhases mainPhases) {
        this.activity = mainPhases;
        this.prefs = sharedPreferences;
        this.variant = 1;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.variant) {
            case 0:
                prefs.edit().putBoolean("rated", true).apply();
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                return;
            default:
                prefs.edit().putInt(activity.launchCountKey, 0).apply();
                return;
        }
    }
}
