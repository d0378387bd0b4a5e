/*
 * Builds the preference screen from R.xml.preferences and gives each of three checkboxes a
 * VisibilityChangeListener, indexed 0 to 2, that shares the visibilityPrefs store. It can also
 * send an intent with a fixed visibility-change action through b1.b_2.
 */
package app.moonphase.list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.CheckBoxPreference;

import c1.s_2;

import com.teltenia.moonphasescalendar.R;

public final class VisibilityPreferencesFragment extends s_2 {
    @Override // c1.s_2
    public final void T(String str) {
        U(str, R.xml.preferences);
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) S("cabello_preference");
        CheckBoxPreference checkBoxPreference2 = (CheckBoxPreference) S("plantas_preference");
        CheckBoxPreference checkBoxPreference3 = (CheckBoxPreference) S("pesca_preference");
        Context context = i();
        // Without a context the listeners are still attached, but they get a null
        // SharedPreferences.
        SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("visibilityPrefs", 0) : null;
        // A checkbox whose lookup returns null is skipped, and the others still get their
        // listeners.
        if (checkBoxPreference != null) {
            checkBoxPreference.p = new VisibilityChangeListener(sharedPreferences, this, 0);
        }
        if (checkBoxPreference2 != null) {
            checkBoxPreference2.p = new VisibilityChangeListener(sharedPreferences, this, 1);
        }
        if (checkBoxPreference3 != null) {
            checkBoxPreference3.p = new VisibilityChangeListener(sharedPreferences, this, 2);
        }
    }

    public final void broadcastVisibilityChange() {
        Intent intent = new Intent("com.calfaselunar.moonphasesdiscovery.VISIBILITY_CHANGE");
        Context context = i();
        // With no context, no intent is sent.
        if (context != null) {
            b1.b_2.a(context).c(intent);
        }
    }
}
