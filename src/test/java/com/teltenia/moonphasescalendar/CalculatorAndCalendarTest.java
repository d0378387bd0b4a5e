/*
 * Robolectric tests for three things: the phase calculator dialog opened from the home menu, the
 * annual calendar screen, and the MoonAge and MeeusAlgorithm calculations both screens rely on.
 * The default time zone is pinned to Asia/Kolkata before each test and put back afterwards, so
 * "today", the rendered dates and the toolbar subtitle are predictable. Small static helpers run
 * the main looper, turn a moon number into its calphases string, and read which drawable resource
 * an ImageView was built from. Expected phase labels are computed with the same MoonAge calls and
 * compared with the text the screens show.
 */
package com.teltenia.moonphasescalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import app.moonphase.list.MoonAge;

import astronomy.MeeusAlgorithm;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CalculatorAndCalendarTest {
    /**
     * Zone in force before each test; restore puts it back so later tests in the same JVM keep
     * their own default.
     */
    private TimeZone saved;

    @Before
    public void zone() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    /**
     * Runs main-looper tasks due within the next 100 ms, so work the screens post (dialog text,
     * list growth after a scroll) is done before the assertions read the views.
     */
    static void idle() {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Looks the string up by the built name calphases_(moonNum mod 28), so moon number 28 maps to
     * calphases_0 and 14 to calphases_14; a name with no resource makes getIdentifier return 0 and
     * getString throw.
     */
    static String label(Activity a, int moonNum) {
        return a.getString(a.getResources().getIdentifier("calphases_" + moonNum % 28, "string", a.getPackageName()));
    }

    /**
     * Uses the Robolectric shadow of the drawable, which records the resource id it was created
     * from, so the image can be compared with an R.drawable constant.
     */
    static int resOf(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks every ImageButton child of the toolbar, which is how the navigation icon is reached
     * without knowing its id.
     */
    static void tapNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void calculatorShowsTodayPickedDateSharesAndOpensTodayForBadText() {
        MainPhases home = Robolectric.buildActivity(MainPhases.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.mnCalculadora);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView input = dialog.findViewById(R.id.textinpFecha);
        TextView phase = dialog.findViewById(R.id.tvFaseLunar);
        LocalDate today = LocalDate.now();
        assertEquals(today.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), input.getText().toString());
        // MoonAge takes zero-based month and day, hence getMonthValue() - 1 and getDayOfMonth() -
        // 1.
        assertEquals(label(home, MoonAge.moonNumber(MoonAge.ageFraction(-330, today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth() - 1))),
                phase.getText().toString());

        // The picker is seeded from the field text: "10/03/2024" read as dd/MM/yyyy gives the
        // zero-based month index 2, and accepting it unchanged shows phase 0.
        input.setText("10/03/2024");
        input.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, picker.getDatePicker().getMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(home.getString(R.string.calphases_0), phase.getText().toString());
        input.performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate also uses a zero-based month, so 0 is January; after accepting, the field is
        // rewritten as dd/MM/yyyy and phase 14 brings the full-moon image.
        picker.updateDate(2024, 0, 25);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("25/01/2024", input.getText().toString());
        assertEquals(home.getString(R.string.calphases_14), phase.getText().toString());
        assertEquals(R.drawable.catorce_full_moon, resOf(dialog.findViewById(R.id.imgFaseLunar)));

        // The share button starts a chooser; the real send intent travels inside it as
        // EXTRA_INTENT, and its text gives the date in yyyy-MM-dd form rather than the field's
        // format.
        dialog.findViewById(R.id.icCompartir).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Fecha: 2024-01-25\nFase Lunar: " + home.getString(R.string.calphases_14),
                send.getStringExtra(Intent.EXTRA_TEXT));

        // Text that does not parse as dd/MM/yyyy makes the picker fall back to today's month and
        // day.
        input.setText("2024-01-25");
        input.performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(today.getMonthValue() - 1, picker.getDatePicker().getMonth());
        assertEquals(today.getDayOfMonth(), picker.getDatePicker().getDayOfMonth());
    }

    @Test
    public void annualCalendarListsEveryDayMarksTodayShowsZoneAndAddsNextAndPreviousYear() {
        CalendarPhases screen = Robolectric.buildActivity(CalendarPhases.class).setup().get();
        idle();
        int year = LocalDate.now().getYear();
        // Row index of today when the list starts on 1 January of last year: last year's length
        // plus today's day-of-year minus one, e.g. 365 + 10 - 1 = 374 on the tenth day of the
        // year.
        int todayRow = LocalDate.of(year - 1, 1, 1).lengthOfYear() + LocalDate.now().getDayOfYear() - 1;
        RecyclerView list = screen.findViewById(R.id.recyclerVFasesAnual28);
        // The RecyclerView's first child is a scroller whose single child holds one view per day,
        // so getChildCount on it counts days.
        ViewGroup rows = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        int days = LocalDate.of(year - 1, 1, 1).lengthOfYear() + LocalDate.of(year, 1, 1).lengthOfYear();
        assertEquals(days, rows.getChildCount());
        View today = rows.getChildAt(todayRow);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                ((TextView) today.findViewById(R.id.dateTextView)).getText().toString());
        // Only today's row is raised; the row just before it keeps zero elevation.
        assertNotEquals(0f, today.getElevation(), 0f);
        assertEquals(0f, rows.getChildAt(todayRow - 1).getElevation(), 0f);
        assertEquals(screen.getString(R.string.zh_text) + " Asia/Kolkata  GMT+5", screen.toolbar.getSubtitle().toString());
        assertEquals("01/01/" + (year - 1), ((TextView) rows.getChildAt(0).findViewById(R.id.dateTextView)).getText().toString());

        View scroller = list.getChildAt(0);
        // Scrolling to the full height of the rows reaches the bottom, which appends next year;
        // its last row is 31 December, whose phase is computed with zero-based month 11 and day
        // 30.
        scroller.scrollTo(0, rows.getHeight());
        idle();
        int more = days + LocalDate.of(year + 1, 1, 1).lengthOfYear();
        assertEquals(more, rows.getChildCount());
        TextView last = rows.getChildAt(more - 1).findViewById(R.id.dateTextView);
        assertEquals("31/12/" + (year + 1), last.getText().toString());
        assertEquals(label(screen, MoonAge.moonNumber(MoonAge.ageFraction(-330, year + 1, 11, 30))),
                ((TextView) rows.getChildAt(more - 1).findViewById(R.id.phaseNameTextView)).getText().toString());

        // Scrolling to the top prepends the year before the first row's; each year stands once.
        scroller.scrollTo(0, 0);
        idle();
        // After the previous year is prepended, the old first row (1 January of year - 1) moves
        // down by that year's length.
        int earlier = LocalDate.of(year - 2, 1, 1).lengthOfYear();
        assertEquals(earlier + more, rows.getChildCount());
        assertEquals("01/01/" + (year - 2), ((TextView) rows.getChildAt(0).findViewById(R.id.dateTextView)).getText().toString());
        assertEquals("01/01/" + (year - 1), ((TextView) rows.getChildAt(earlier).findViewById(R.id.dateTextView)).getText().toString());
    }

    @Test
    public void moonNumberOfKnownDates() {
        // The first argument alone moves the result for the same date from 13 (at -600) to 14 (at
        // 600), as the last two assertions show.
        assertEquals(14, MoonAge.moonNumber(MoonAge.ageFraction(-60, 2024, 0, 24)));
        // 28 followed a day later by 1 shows the numbering wraps from 28 back to 1.
        assertEquals(28, MoonAge.moonNumber(MoonAge.ageFraction(-60, 2024, 3, 7)));
        assertEquals(7, MoonAge.moonNumber(MoonAge.ageFraction(-60, 2024, 0, 17)));
        assertEquals(21, MoonAge.moonNumber(MoonAge.ageFraction(-60, 2024, 2, 2)));
        assertEquals(1, MoonAge.moonNumber(MoonAge.ageFraction(-60, 2024, 3, 8)));
        assertEquals(13, MoonAge.moonNumber(MoonAge.ageFraction(-600, 2024, 0, 24)));
        assertEquals(14, MoonAge.moonNumber(MoonAge.ageFraction(600, 2024, 0, 24)));
    }

    @Test
    public void meeusPhasesAndLunationNumber() {
        // calculatePhase returns a Julian Day; it is compared to five decimal places here, and
        // toEpochMillis below turns it into epoch milliseconds.
        assertEquals(2443192.65118, MeeusAlgorithm.calculatePhase(-283, 0.0), 0.00002);
        String[] known = {"2024-01-18T03:52:30Z", "2024-01-25T17:54:00Z", "2024-02-02T23:18:00Z"};
        for (int i = 0; i < 3; i++) {
            // Phase fractions 0.25, 0.5 and 0.75 give the next three main phases of lunation 297,
            // each checked within one minute.
            long at = MeeusAlgorithm.toEpochMillis(MeeusAlgorithm.calculatePhase(297, 0.25 * (i + 1)));
            assertEquals(Instant.parse(known[i]).toEpochMilli(), at, 60000);
        }
        assertEquals(0, MeeusAlgorithm.calculateK(2000));
        // Earlier years round down: 1999 gives -13 rather than -12.
        assertEquals(-13, MeeusAlgorithm.calculateK(1999));
        assertEquals(-285, MeeusAlgorithm.calculateK(1977));
        int k = MeeusAlgorithm.calculateK(2024);
        assertEquals(296, k);
        double jan1 = 2460310.5;
        // The new moon of lunation k falls before the instant jan1 and that of k + 1 after it, so
        // k is the last lunation starting before that instant.
        assertTrue(MeeusAlgorithm.calculatePhase(k, 0.0) < jan1 && MeeusAlgorithm.calculatePhase(k + 1, 0.0) > jan1);
    }
}
