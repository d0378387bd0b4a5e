/*
 * Robolectric tests of the moon-phase logic and of the three activity screens, run with the
 * default time zone forced to UTC unless a test sets another. checkScreen builds, from
 * MoonAge.mainPhaseDays for the current month, the day list each screen should show and compares
 * it row by row with the views in the window. The other tests pin mainPhaseDays,
 * MonthPhases.mainPhases and the shared predicates to fixed dates, published phase instants and
 * moon numbers. Tests that switch zones rely on tearDown to put back the saved one.
 */
package com.teltenia.moonphasescalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.moonphase.list.ActivityListAdapter;
import app.moonphase.list.EventPredicates;
import app.moonphase.list.MoonAge;
import app.moonphase.list.MoonNumberPredicate;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityCalendarsTest {
    // Phase icon by moon number / 7 (0 new, 1 first, 2 full, 3 last).
    private static final int[] PHASE_ICON = {R.drawable.phase_new_moon_small, R.drawable.phase_first_quarter,
            R.drawable.phase_full_moon, R.drawable.phase_last_quarter};
    /**
     * Holds the zone in force before each test, so tearDown can restore it even after a test
     * switches zones partway through.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        // UTC makes MoonAge's local noon and MonthPhases' formatted dates independent of the
        // machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Depth-first, parent before its children, so matches come out in view-tree order;
     * checkScreen's row index depends on that order matching the map's.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private static List<View> all(Activity a, int id) {
        List<View> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, out);
        return out;
    }

    // Each activity (text prefix + n[i]) gets days -before[i]..+after[i] around each event of its moon
    // number (0 = new: 0 or 28), clipped to the month; a repeated text keeps the later days.
    private void checkScreen(Class<? extends Activity> screen, String prefix, int[] n, int[] before, int[] after,
            int[] moon, int title, int nameId, int daysId, int iconId, int closeId) {
        // setup() takes the activity through create, start and resume, so its rows exist before
        // the views are searched.
        Activity a = Robolectric.buildActivity(screen).setup().get();
        LocalDate now = LocalDate.now();
        // LinkedHashMap keeps each name at its first insertion position; a second put with the
        // same text replaces the day string but not its row.
        Map<String, String> days = new LinkedHashMap<>();
        Map<String, Integer> icons = new LinkedHashMap<>();
        for (int i = 0; i < n.length; i++) {
            String name = a.getString(a.getResources().getIdentifier(prefix + n[i], "string", a.getPackageName()));
            StringBuilder d = new StringBuilder();
            for (Triple<String, LocalDate, Integer> e : MoonAge.mainPhaseDays(now.getYear(), now.getMonthValue())) {
                // Example: moon[i] = 0 accepts events numbered 0 and 28, so a new moon counts on
                // either side of noon.
                if (e.getThird() != moon[i] && !(moon[i] == 0 && e.getThird() == 28)) continue;
                int day = e.getSecond().getDayOfMonth();
                // The window is clipped to 1..month length: an event on day 30 of a 31-day month
                // with before 4 and after 2 gives "26 27 28 29 30 31".
                for (int x = Math.max(1, day - before[i]); x <= Math.min(now.lengthOfMonth(), day + after[i]); x++) {
                    d.append(d.length() > 0 ? " " : "").append(x);
                }
            }
            days.put(name, d.toString());
            // The icon index is moon / 7, so 0 maps to the new-moon icon and 21 to the last
            // quarter; moon[] holds only 0, 7, 14 and 21 here.
            icons.put(name, PHASE_ICON[moon[i] / 7]);
        }
        String month = now.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
        // Expected title: the screen's title format filled with the localized full month name,
        // first letter upper-cased, and the year.
        assertEquals(a.getString(title, month.substring(0, 1).toUpperCase() + month.substring(1), now.getYear()),
                a.getActionBar().getTitle().toString());
        List<View> names = all(a, nameId), shown = all(a, daysId), phase = all(a, iconId);
        assertEquals(days.size(), names.size());
        int row = 0;
        for (Map.Entry<String, String> e : days.entrySet()) {
            assertEquals(e.getKey(), ((TextView) names.get(row)).getText().toString());
            assertEquals(e.getKey(), e.getValue(), ((TextView) shown.get(row)).getText().toString());
            assertEquals((int) icons.get(e.getKey()),
                    shadowOf(((ImageView) phase.get(row++)).getDrawable()).getCreatedFromResId());
        }
        // The Info menu item must show a dialog, and that dialog's close button must dismiss it.
        shadowOf(a).clickMenuItem(R.id.mnInfoAct);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.findViewById(closeId).performClick();
        assertFalse(info.isShowing());
    }

    // Activity windows clipped at the month's edges
    @Test
    public void activityScreensListEachActivitysDaysUnderTheMonthTitleWithInfoDialog() {
        // Cabello windows start 4 days before each event; they end 2 days after for first quarter
        // and full, 9 for the third activity, and 4 for the last-quarter ones.
        checkScreen(Cabello.class, "cabello_txt", new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9},
                new int[]{4, 4, 4, 4, 4, 4, 4, 4, 4}, new int[]{2, 2, 9, 2, 2, 4, 4, 4, 4},
                new int[]{7, 7, 7, 14, 14, 21, 21, 21, 21}, R.string.cabello_title_tb,
                R.id.tvActividadNombreCabello, R.id.tvDiasAptos, R.id.imagevFase, R.id.btnCerrarCabello);
        checkScreen(Pesca.class, "pesca_txt", new int[]{1, 2, 3, 4}, new int[]{4, 4, 4, 4}, new int[]{2, 2, 2, 2},
                new int[]{0, 7, 14, 21}, R.string.pesca_title_tb,
                R.id.tvActividadNombrePesca, R.id.tvDiasAptosPesca, R.id.imagevFasePesca, R.id.btnCerrarPesca);
        // plantas_txt9 appears twice (indices 8 and 14, both moon 7); the later window of 4 before
        // and 9 after replaces the earlier one, so 19 rows are expected.
        checkScreen(Plantas.class, "plantas_txt",
                new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 9, 16, 17, 18, 19, 20},
                new int[]{3, 4, 0, 1, 0, 0, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 0, 4, 4},
                new int[]{2, 2, 10, 1, 7, 9, 2, 9, 3, 3, 3, 3, 3, 10, 9, 2, 2, 8, 2, 10},
                new int[]{0, 0, 0, 0, 7, 7, 7, 7, 7, 14, 14, 14, 14, 21, 7, 21, 21, 21, 21, 21}, R.string.plantas_title_tb,
                R.id.tvActividadNombrePlantas, R.id.tvDiasAptosPlantas, R.id.imagevFasePlantas, R.id.btnCerrar);
    }

    // The month's events, first and last day included, new moon as 0 or 28, local dates
    @Test
    public void monthEventsAreTheDaysOfMainMoonNumbersInTheLocalZone() {
        // August 2023 has a full moon on both its first and last day, so both edges of the month
        // are included.
        assertEquals("[(Full, 2023-08-01, 14), (Last, 2023-08-08, 21), (New, 2023-08-16, 0), (First, 2023-08-24, 7), "
                + "(Full, 2023-08-31, 14)]", MoonAge.mainPhaseDays(2023, 8).toString());
        // A 28 means that on the 9th the age at noon is still just short of a full lunation.
        assertTrue(MoonAge.mainPhaseDays(2024, 2).contains(new Triple<>("New", LocalDate.of(2024, 2, 9), 28)));
        // Tokyo's raw offset of +540 minutes gives tzMinutes -540, so local noon on the 10th is
        // 03:00 UTC, just after the new moon, which gives 0.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        assertTrue(MoonAge.mainPhaseDays(2024, 2).contains(new Triple<>("New", LocalDate.of(2024, 2, 10), 0)));
    }

    // The predicates' phase sets, in the order the screens use them
    @Test
    public void predicatesAcceptOnlyTheirActivitysMoonNumbers() {
        // The order matters: moon[i] below pairs by index with preds[i].
        Object[] preds = {MoonNumberPredicate.HAIR_ACT1, MoonNumberPredicate.HAIR_ACT2,
                MoonNumberPredicate.HAIR_ACT3, MoonNumberPredicate.HAIR_ACT4, MoonNumberPredicate.HAIR_ACT5,
                MoonNumberPredicate.HAIR_ACT6, MoonNumberPredicate.HAIR_ACT7, MoonNumberPredicate.HAIR_ACT8,
                MoonNumberPredicate.HAIR_ACT9, MoonNumberPredicate.FISHING_ACT1,
                MoonNumberPredicate.FISHING_ACT2, MoonNumberPredicate.FISHING_ACT3,
                MoonNumberPredicate.FISHING_ACT4, MoonNumberPredicate.PLANTS_ACT9,
                MoonNumberPredicate.PLANTS_ACT10, MoonNumberPredicate.PLANTS_ACT11,
                MoonNumberPredicate.PLANTS_ACT12, MoonNumberPredicate.PLANTS_ACT13,
                MoonNumberPredicate.PLANTS_ACT14, MoonNumberPredicate.PLANTS_ACT16,
                MoonNumberPredicate.PLANTS_ACT17, MoonNumberPredicate.PLANTS_ACT18,
                EventPredicates.ONE, EventPredicates.THREE, EventPredicates.FOUR, EventPredicates.FIVE,
                EventPredicates.SIX, EventPredicates.SEVEN, EventPredicates.EIGHT, EventPredicates.NINE,
                EventPredicates.TEN, EventPredicates.ZERO, EventPredicates.TWO};
        int[] moon = {7, 7, 7, 14, 14, 21, 21, 21, 21, 0, 7, 14, 21, 7, 14, 14, 14, 14, 21, 21, 21, 21,
                0, 0, 0, 0, 7, 7, 7, 7, 7, 21, 21};
        for (int i = 0; i < preds.length; i++) {
            for (int m = 0; m <= 28; m++) {
                // Each predicate is tried on all 29 moon numbers; a 0 entry must also accept 28
                // and nothing else.
                assertEquals(i + ":" + m, m == moon[i] || moon[i] == 0 && m == 28, ((Function1) preds[i]).invoke(m));
            }
        }
    }

    // Main phases of a month, in time order, dated locally
    @Test
    public void mainPhaseListHoldsTheMonthsPhasesInOrderWithLocalDates() throws Exception {
        phases(2023, 8, "UTC", new String[]{"Full", "Last", "New", "First", "Full"},
                "2023-08-01T18:32:00Z", "2023-08-08T10:28:00Z", "2023-08-16T09:38:00Z", "2023-08-24T09:57:00Z",
                "2023-08-31T01:36:00Z");
        phases(2024, 12, "Pacific/Honolulu", new String[]{"First", "Full", "Last", "New"},
                "2024-12-08T15:26:00Z", "2024-12-15T09:02:00Z", "2024-12-22T22:18:00Z", "2024-12-30T22:27:00Z");
    }

    private static void phases(int year, int month, String tz, String[] keys, String... published) throws Exception {
        // Set before MonthPhases runs and before the formatters below are created, so both use
        // this zone.
        TimeZone.setDefault(TimeZone.getTimeZone(tz));
        List<Pair<String, Pair<String, String>>> list = astronomy.MonthPhases.mainPhases(year, month);
        assertEquals(keys.length, list.size());
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ROOT);
        for (int i = 0; i < keys.length; i++) {
            Pair<String, String> at = list.get(i).getSecond();
            // Parsing in the same zone turns the computed local date and time back into an
            // absolute instant t.
            long t = f.parse(at.getFirst() + " " + at.getSecond()).getTime(), p = Instant.parse(published[i]).toEpochMilli();
            assertEquals(keys[i], list.get(i).getFirst());
            // The tolerance is 120000 ms, two minutes either way of the published instant.
            assertTrue(at.toString(), Math.abs(t - p) <= 120000);
            // The published instant, formatted in the test's zone, must give the same local date
            // string.
            assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(p), at.getFirst());
        }
    }

    // Unknown names get each type's fallback icons
    @Test
    public void unknownActivityNamesGetFallbackIcons() {
        Context c = RuntimeEnvironment.getApplication();
        int[] fallback = {R.drawable.ic_cabello, R.drawable.ic_pesca, R.drawable.ic_hojas};
        for (int type = 0; type < 3; type++) {
            // Types 0, 1 and 2 each get an empty map; for the name "?" the asserted results are
            // the large new-moon icon and that type's own fallback.
            ActivityListAdapter adapter = new ActivityListAdapter(type, new LinkedHashMap<>());
            assertEquals(R.drawable.phase_new_moon, adapter.getPhaseIcon(c, "?"));
            assertEquals(fallback[type], adapter.getActivityIcon(c, "?"));
        }
        // For type 1 with the first fishing text, the asserted phase icon is the small new-moon
        // drawable instead.
        assertEquals(R.drawable.phase_new_moon_small, new ActivityListAdapter(1, new LinkedHashMap<>())
                .getPhaseIcon(c, c.getString(R.string.pesca_txt1)));
    }
}
