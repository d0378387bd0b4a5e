/*
 * Takes the date chosen in the fragment's DatePickerDialog and stores it as selectedDate. It then
 * writes the date back to the date field with the formatter given at construction and asks the
 * fragment to update its phase.
 */
package app.moonphase.list;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final MoonCalculatorFragment fragment;
    public final DateTimeFormatter formatter;

    public DateSetListener(MoonCalculatorFragment moonCalculatorFragment, DateTimeFormatter datePattern) {
        this.fragment = moonCalculatorFragment;
        this.formatter = datePattern;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        MoonCalculatorFragment moonCalculatorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(moonCalculatorFragment, "this$0");
        // The picker's month is zero-based, so choosing March gives i2 = 2 and LocalDate month 3.
        LocalDate date = moonCalculatorFragment.selectedDate = LocalDate.of(i, i2 + 1, i3);
        TextView dateInput = moonCalculatorFragment.dateInput;
        if (dateInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textinpFecha");
            throw null;
        }
        dateInput.setText(date.format(this.formatter));
        // Runs after selectedDate and the field text are set, so it sees the new date.
        moonCalculatorFragment.updatePhase();
    }
}
