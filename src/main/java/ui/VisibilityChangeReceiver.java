/*
 * A broadcast receiver that copies the three visibility settings onto MainPhases' cards each time
 * a broadcast arrives; the intent's contents are not read.
 */
package ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.teltenia.moonphasescalendar.MainPhases;

/**
 * Re-applies the three cards' visibility when the settings change it, by the rule of onCreate:
 * a missing key means visible.
 */
public final class VisibilityChangeReceiver extends BroadcastReceiver {
    /**
     * Kept for the receiver's lifetime; its card fields are read again at each broadcast.
     */
    public final MainPhases activity;
    public final SharedPreferences prefs;

    public VisibilityChangeReceiver(MainPhases mainPhases, SharedPreferences sharedPreferences) {
        this.activity = mainPhases;
        this.prefs = sharedPreferences;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // GONE rather than INVISIBLE, so a hidden card gives up its layout space; all three keys
        // are read again on every broadcast.
        activity.cabelloCard.setVisibility(prefs.getBoolean("cabelloVisible", true) ? View.VISIBLE : View.GONE);
        activity.plantasCard.setVisibility(prefs.getBoolean("plantasVisible", true) ? View.VISIBLE : View.GONE);
        activity.pescaCard.setVisibility(prefs.getBoolean("pescaVisible", true) ? View.VISIBLE : View.GONE);
    }
}
