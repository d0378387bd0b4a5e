// Stand-in for AndroidX Preference's CheckBoxPreference: a row with a CheckBox; a tap toggles it.
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

public class CheckBoxPreference extends Preference {
    private CheckBox box;

    CheckBoxPreference(Context context) {
        super(context);
    }

    /**
     * Read from storage on each call here; AndroidX keeps the checked state in a field.
     */
    public boolean isChecked() {
        return prefs().getBoolean(key, Boolean.parseBoolean(defaultValue));
    }

    @Override
    View widget() {
        box = new CheckBox(context);
        box.setClickable(false);
        box.setFocusable(false);
        return box;
    }

    @Override
    void update() {
        super.update();
        box.setChecked(isChecked());
    }

    @Override
    void onClick() {
        change(!isChecked());
    }
}
