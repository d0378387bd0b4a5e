/*
 * Runs one of three click actions for a MoonCalculatorFragment, chosen by the variant given at
 * construction. Variant 0 opens a date picker seeded from the fragment's date field, 1 starts
 * MainPhases and calls finish() on what K() returns, and any other value shares the selected date
 * and phase text. The picker sends its result to a DateSetListener built with the same dd/MM/yyyy
 * formatter, so the text it writes back can be parsed on the next open. Each branch reads the
 * fragment's fields at click time, so those fields must be set before the click.
 */
package app.moonphase.list;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltenia.moonphasescalendar.MainPhases;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarClickListener implements View.OnClickListener {
    public final MoonCalculatorFragment fragment;
    /**
     * 0 and 1 pick the first two actions; every other value, negative included, picks the share
     * action.
     */
    public final int variant;

    public CalendarClickListener(MoonCalculatorFragment moonCalculatorFragment, int i) {
        this.variant = i;
        this.fragment = moonCalculatorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MoonCalculatorFragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                // Opens a date picker starting at the entered date, or today
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The field is null until it has been set, and reading it then throws
                // UninitializedPropertyAccessException.
                androidx.appcompat.widget.z_2 dateInput = fragment.dateInput;
                if (dateInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textinpFecha");
                    throw null;
                }
                String text = String.valueOf(dateInput.getText());
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
                LocalDate date;
                // Empty input, or text that doesn't match dd/MM/yyyy, falls back to today.
                if (text.length() > 0) {
                    try {
                        // DateTimeFormatter.parse throws DateTimeParseException, a
                        // RuntimeException, on text that doesn't fit the pattern.
                        date = formatter.parse(text, LocalDate::from);
                    } catch (RuntimeException e) {
                        // Text that is not a dd/MM/yyyy date falls back to today, as empty input does.
                        date = LocalDate.now();
                    }
                } else {
                    date = LocalDate.now();
                }
                int year = date.getYear();
                // LocalDate months run from 1 to 12, but DatePickerDialog expects 0 to 11, so
                // month 8 is passed as 7.
                int month = date.getMonthValue() - 1;
                int day = date.getDayOfMonth();
                DatePickerDialog dialog = new DatePickerDialog(fragment.M(), new DateSetListener(fragment, formatter), year, month, day);
                Calendar minDate = Calendar.getInstance();
                // Calendar months are zero-based too, so month 0 here is January and 11 below is
                // December; the picker refuses days outside this range.
                minDate.set(1800, 0, 1);
                dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
                Calendar maxDate = Calendar.getInstance();
                maxDate.set(2100, 11, 31);
                dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                dialog.show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.K(), MainPhases.class);
                fragment.K().startActivity(intent);
                fragment.K().finish();
                return;
            default:
                // Shares the selected date and its moon phase as plain text
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The shared text is "Fecha: ", the date in ISO form yyyy-MM-dd, a newline, "Fase
                // Lunar: " and the phase TextView's text; the date uses ISO order, not the
                // dd/MM/yyyy of the input field.
                StringBuilder builder = new StringBuilder("Fecha: ");
                LocalDate selectedDate = fragment.selectedDate;
                if (selectedDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDate");
                    throw null;
                }
                StringBuilder builder1 = builder.append(selectedDate.format(DateTimeFormatter.ISO_LOCAL_DATE)).append("\nFase Lunar: ");
                TextView tvFaseLunar = fragment.phaseText;
                if (tvFaseLunar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvFaseLunar");
                    throw null;
                }
                String shareText = builder1.append((Object) tvFaseLunar.getText()).toString();
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.putExtra("android.intent.extra.TEXT", shareText);
                sendIntent.setType("text/plain");
                // A null title lets the system use its default chooser title.
                Intent chooser = Intent.createChooser(sendIntent, null);
                // If D is null, the share fails with IllegalStateException and starts nothing.
                androidx.fragment.app.a0_2 host = fragment.D;
                if (host == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                ContextCompat.startActivity(host.N, chooser, null);
                return;
        }
    }
}
