/*
 * Dispatches a click to one of ten actions chosen by the variant number, with the target cast to
 * the type that action expects. Variants 0 to 5 return from an activity to MainPhases; 0 to 4 also
 * finish the current activity, while 5 leaves Themes open. Variants 7 to 9 act on text-field
 * delegates: they clear the text, call u(), or toggle password masking. Each variant must be
 * paired with a target of the matching type, or the cast throws ClassCastException.
 */
package app.moonphase.list;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltenia.moonphasescalendar.Cabello;
import com.teltenia.moonphasescalendar.CalendarPhases;
import com.teltenia.moonphasescalendar.Fragments;
import com.teltenia.moonphasescalendar.MainPhases;
import com.teltenia.moonphasescalendar.Pesca;
import com.teltenia.moonphasescalendar.Plantas;
import com.teltenia.moonphasescalendar.Themes;

import kotlin.jvm.internal.Intrinsics;

public final class ClickActions implements View.OnClickListener {
    /**
     * Its runtime type must match the variant, such as a Cabello for 0 or an f5.u_2 for the
     * default case.
     */
    public final Object target;
    public final int variant;

    public ClickActions(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null unless the field is masked now; a null transformation method shows the text
        // in plain form.
        PasswordTransformationMethod method = null;
        Object target = this.target;
        switch (this.variant) {
            case 0:
                Cabello cabello = (Cabello) target;
                Intrinsics.checkNotNullParameter(cabello, "this$0");
                cabello.startActivity(new Intent(cabello, MainPhases.class));
                cabello.finish();
                return;
            case 1:
                CalendarPhases phases = (CalendarPhases) target;
                Intrinsics.checkNotNullParameter(phases, "this$0");
                phases.startActivity(new Intent(phases, MainPhases.class));
                phases.finish();
                return;
            case 2:
                Fragments fragments = (Fragments) target;
                Intrinsics.checkNotNullParameter(fragments, "this$0");
                fragments.startActivity(new Intent(fragments, MainPhases.class));
                fragments.finish();
                return;
            case 3:
                Pesca pesca = (Pesca) target;
                Intrinsics.checkNotNullParameter(pesca, "this$0");
                pesca.startActivity(new Intent(pesca, MainPhases.class));
                pesca.finish();
                return;
            case 4:
                Plantas plantas = (Plantas) target;
                Intrinsics.checkNotNullParameter(plantas, "this$0");
                plantas.startActivity(new Intent(plantas, MainPhases.class));
                plantas.finish();
                return;
            case 5:
                Themes themes = (Themes) target;
                Intrinsics.checkNotNullParameter(themes, "this$0");
                themes.startActivity(new Intent(themes, MainPhases.class));
                // Unlike cases 0 to 4, Themes is not finished, so going back returns to it.
                return;
            case 6:
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2) target;
                picker.W();
                throw null;
            case 7:
                f5.d_2 clearDelegate = (f5.d_2) target;
                // If the delegate has no EditText, neither the clear nor q() runs.
                EditText editText = clearDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    // A null Editable skips only the clear; q() still runs below.
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                }
                return;
            case 8:
                ((f5.k_2) target).u();
                return;
            default:
                // Toggles password visibility while keeping the cursor position
                f5.u_2 passwordDelegate = (f5.u_2) target;
                TextView field = passwordDelegate.f;
                if (field != null) {
                    // getSelectionEnd() returns -1 when the field has no cursor, and the check
                    // below keeps that value from reaching setSelection.
                    int selectionEnd = field.getSelectionEnd();
                    TextView current = passwordDelegate.f;
                    TextView toUpdate;
                    // A field that is masked now gets a null method, so its text shows; any other
                    // gets the shared PasswordTransformationMethod instance, so its text is
                    // hidden.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toUpdate = passwordDelegate.f;
                    } else {
                        toUpdate = passwordDelegate.f;
                        method = PasswordTransformationMethod.getInstance();
                    }
                    // selectionEnd was read before this call so it can be put back afterwards.
                    toUpdate.setTransformationMethod(method);
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                }
                return;
        }
    }
}
