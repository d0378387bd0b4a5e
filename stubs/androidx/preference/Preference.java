// Stand-in for AndroidX Preference's Preference: one row of a settings list.
package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

public class Preference {
    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    // Told of each kept change.
    public settings.PreferenceChangeListener p;
    final Context context;
    String key;
    String title;
    String summary;
    String defaultValue;
    // Started by a tap, from an <intent> child.
    Intent intent;
    private OnPreferenceChangeListener listener;
    private TextView summaryView;

    Preference(Context context) {
        this.context = context;
    }

    public OnPreferenceChangeListener getOnPreferenceChangeListener() {
        return listener;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        this.listener = listener;
    }

    final SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // The row: title over summary, then the widget if any; a tap on it or its title calls onClick.
    final View row() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(16);
        summaryView = new TextView(context);
        texts.addView(titleView);
        texts.addView(summaryView);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(pad, pad, pad, pad);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        View widget = widget();
        if (widget != null) {
            row.addView(widget);
        }
        View.OnClickListener tap = v -> onClick();
        row.setOnClickListener(tap);
        titleView.setOnClickListener(tap);
        update();
        return row;
    }

    View widget() {
        return null;
    }

    CharSequence summaryText() {
        return summary;
    }

    void update() {
        CharSequence text = summaryText();
        summaryView.setText(text);
        summaryView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * No enabled or selectable check, click listener or fragment hook runs first here, unlike
     * AndroidX's performClick.
     */
    void onClick() {
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    // The change listener decides whether to keep the value; then p hears it, it is stored and shown.
    final void change(Object newValue) {
        if (listener != null && !listener.onPreferenceChange(this, newValue)) {
            return;
        }
        if (p != null) {
            p.onChange(this, (Serializable) newValue);
        }
        // Written with no persistent or key check here; AndroidX persists only a persistent
        // preference that has a key.
        SharedPreferences.Editor editor = prefs().edit();
        if (newValue instanceof Boolean) {
            editor.putBoolean(key, (Boolean) newValue);
        } else {
            editor.putString(key, (String) newValue);
        }
        editor.apply();
        if (summaryView != null) {
            update();
        }
    }
}
