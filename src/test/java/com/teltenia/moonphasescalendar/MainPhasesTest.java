/*
 * Robolectric tests for the splash screen, the home screen MainPhases and what its menu, settings
 * switches, pull-to-refresh and rating prompt do. The expected phase rows are rebuilt
 * independently from MeeusAlgorithm through phases() and monthStart(), then compared with the text
 * found by walking the RecyclerView's view tree. The default zone is pinned to Asia/Kolkata for
 * every test and restored afterwards. launch_count and rated in the MyPrefsFile preferences carry
 * start counts between activities, so several tests read them after creating new instances.
 */
package com.teltenia.moonphasescalendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.moonphase.list.LunarPhaseMain;
import astronomy.MeeusAlgorithm;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainPhasesTest {
    /**
     * Indexed by the phase number 0 to 3 that phases() stores in each entry's second slot.
     */
    private static final int[] NAMES = {R.string.meeusalg_phase_new, R.string.meeusalg_phase_first,
            R.string.meeusalg_phase_full, R.string.meeusalg_phase_last};
    /**
     * Expected target of both the share text and the rate intent.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.teltenia.moonphasescalendar";
    private TimeZone zone;
    private Context app;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static ActivityController<MainPhases> home() {
        return Robolectric.buildActivity(MainPhases.class).setup();
    }

    /**
     * Advances the Robolectric clock by the given seconds, running every task that falls due;
     * idle(0) runs only tasks already due.
     */
    private static void idle(long seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Depth-first and pre-order, so matches come back in layout order; with text null it matches
     * by id, otherwise by exact text and the id is ignored.
     */
    private static void views(View v, int id, String text, List<TextView> out) {
        if (v instanceof TextView && (text == null ? v.getId() == id : text.equals(((TextView) v).getText().toString()))) {
            out.add((TextView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            views(((ViewGroup) v).getChildAt(i), id, text, out);
        }
    }

    private static List<TextView> byId(View root, int id) {
        List<TextView> out = new ArrayList<>();
        views(root, id, null, out);
        return out;
    }

    private static void tap(View root, String text) {
        List<TextView> out = new ArrayList<>();
        views(root, 0, text, out);
        // Clicks the first match; no match throws IndexOutOfBoundsException.
        out.get(0).performClick();
    }

    // {epoch millis, phase 0-3} of every main phase from the year's first lunation on, in order.
    private static List<long[]> phases(int year) {
        List<long[]> out = new ArrayList<>();
        // Runs from two lunations before calculateK(year) to 27 after it: 30 lunations times 4
        // phases gives 120 entries, ordered by k then quarter, which is time order.
        for (int k = MeeusAlgorithm.calculateK(year) - 2; k < MeeusAlgorithm.calculateK(year) + 28; k++) {
            for (int q = 0; q < 4; q++) {
                out.add(new long[]{MeeusAlgorithm.toEpochMillis(MeeusAlgorithm.calculatePhase(k, q * 0.25)), q});
            }
        }
        return out;
    }

    /**
     * Local midnight on the first of the current month, moved by add months; Calendar rolls the
     * year over, so December plus one gives January of the next year.
     */
    private static long monthStart(int add) {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MONTH, add);
        return c.getTimeInMillis();
    }

    private int launches() {
        // Reads 0 when the count was never written.
        return app.getSharedPreferences("MyPrefsFile", 0).getInt("launch_count", 0);
    }

    @Test
    public void splashOpensHome() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(MainPhases.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeListsMonthPhasesInTwelveHourTimeAndMarksCurrent() {
        MainPhases a = home().get();
        long now = System.currentTimeMillis();
        long from = monthStart(0);
        List<long[]> rows = new ArrayList<>();
        long[] before = null;
        long[] current = null;
        for (long[] p : phases(Calendar.getInstance().get(Calendar.YEAR))) {
            // Expected rows are the phases in [monthStart(0), monthStart(1)); before ends as the
            // last phase ahead of the month and current as the latest phase before now.
            if (p[0] < from) {
                before = p;
            } else if (p[0] < monthStart(1)) {
                rows.add(p);
            }
            current = p[0] < now ? p : current;
        }
        // When the month's first phase falls a full day or more after midnight on the first, the
        // previous month's last phase is put in front, e.g. a first phase on the 3rd makes row 0
        // last month's phase.
        if (rows.get(0)[0] >= from + 86400000L) {
            rows.add(0, before);
        }
        // Among rows of the same kind as the current phase, the one nearest to now is marked; only
        // that row gets a background.
        int marked = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i)[1] == current[1] && (marked < 0
                    || Math.abs(now - rows.get(i)[0]) < Math.abs(now - rows.get(marked)[0]))) {
                marked = i;
            }
        }
        List<TextView> names = byId(a.recyclerView, R.id.tvFase);
        List<TextView> dates = byId(a.recyclerView, R.id.tvFecha);
        List<TextView> times = byId(a.recyclerView, R.id.tvHora);
        SimpleDateFormat day = new SimpleDateFormat("d/M/yyyy", Locale.ROOT);
        SimpleDateFormat hour = new SimpleDateFormat("h:mm a", Locale.US);
        assertEquals(rows.size(), names.size());
        for (int i = 0; i < rows.size(); i++) {
            Date t = new Date(rows.get(i)[0]);
            assertEquals(a.getString(NAMES[(int) rows.get(i)[1]]), names.get(i).getText().toString());
            assertEquals(day.format(t), dates.get(i).getText().toString());
            // The screen shows a 12-hour clock with "a.m." and "p.m." instead of AM and PM.
            assertEquals(hour.format(t).replace("AM", "a.m.").replace("PM", "p.m."), times.get(i).getText().toString());
            View row = (View) names.get(i).getParent().getParent();
            assertEquals("row " + i, i == marked, row.getBackground() != null);
        }
        // Raw list so rows with 24-hour time strings can be added to the adapter directly; they go
        // at the end, so they are read from the last three tvHora views: 00:15 becomes 12:15 a.m.,
        // 12:05 becomes 12:05 p.m., 18:30 becomes 6:30 p.m.
        List items = a.adapter.items;
        for (String t : new String[]{"00:15:00", "12:05:00", "18:30:00"}) {
            items.add(new LunarPhaseMain(R.drawable.veintiocho, "x", "1/1/2000", t));
        }
        a.adapter.notifyDataSetChanged();
        times = byId(a.recyclerView, R.id.tvHora);
        int n = times.size();
        assertEquals("12:15 a.m.", times.get(n - 3).getText().toString());
        assertEquals("12:05 p.m.", times.get(n - 2).getText().toString());
        assertEquals("6:30 p.m.", times.get(n - 1).getText().toString());
    }

    @Test
    public void tappingPhaseRowShowsItsNextDates() {
        MainPhases a = home().get();
        TextView name = byId(a.recyclerView, R.id.tvFase).get(0);
        ((View) name.getParent().getParent()).performClick();
        // Kind is found by matching the row's name with NAMES; a name not in the array runs off
        // its end and throws.
        int kind = 0;
        while (!a.getString(NAMES[kind]).equals(name.getText().toString())) {
            kind++;
        }
        List<String> dates = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault());
        for (long[] p : phases(Calendar.getInstance().get(Calendar.YEAR))) {
            // Expected dialog body: the first ten phases of that kind from the start of next
            // month, formatted yyyy-MM-dd hh:mm a and joined by newlines into texto_prox_fases.
            if (p[1] == kind && p[0] >= monthStart(1) && dates.size() < 10) {
                dates.add(f.format(new Date(p[0])));
            }
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(name.getText().toString(), shadowOf(dialog).getTitle().toString());
        assertEquals(a.getString(R.string.texto_prox_fases, String.join("\n", dates)), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void pullAndTimedRefreshRecreateHomeHeldWhileCalculatorIsUp() {
        ActivityController<MainPhases> c = home();
        MainPhases a = c.get();
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipeRefreshRecyclerV);
        long t = SystemClock.uptimeMillis();
        // A touch down, moves in 200 px steps down to 2000 and an up act as a pull; the refresh
        // recreates the activity, so the controller now holds a new instance and launch_count is
        // 2.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 200; y <= 2000; y += 200) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 2000, 0));
        idle(0);
        assertFalse(swipe.isRefreshing());
        assertNotSame(a, c.get());
        assertEquals(2, launches());
        a = c.get();
        // Timed refresh: while the calculator dialog is showing the activity is kept; after the
        // second dismissal it is still the same after 9 seconds and replaced by 11, raising
        // launch_count to 3.
        shadowOf(a).clickMenuItem(R.id.mnCalculadora);
        idle(0);
        ShadowDialog.getLatestDialog().dismiss();
        idle(5);
        shadowOf(a).clickMenuItem(R.id.mnCalculadora);
        idle(20);
        assertSame(a, c.get());
        ShadowDialog.getLatestDialog().dismiss();
        idle(9);
        assertSame(a, c.get());
        idle(2);
        assertNotSame(a, c.get());
        assertEquals(3, launches());
    }

    @Test
    public void cardSwitchesInSettingsHideAndShowHomeCardsAndCardsOpenTheirScreens() {
        // This instance is destroyed before the settings change, and its cabello card stays
        // visible afterwards.
        ActivityController<MainPhases> gone = home();
        gone.destroy();
        MainPhases a = home().get();
        shadowOf(a).clickMenuItem(R.id.mnSettings);
        // Settings is started from the intent the menu produced, so it gets the same
        // fragment_to_show extra.
        Fragments settings = Robolectric.buildActivity(Fragments.class, next()).setup().get();
        idle(0);
        View root = settings.getWindow().getDecorView();
        int[] switches = {R.string.pref_cabello, R.string.pref_plantas, R.string.pref_pesca};
        for (int s : switches) {
            tap(root, settings.getString(s));
        }
        idle(0);
        MainPhases b = home().get();
        View[][] cards = {{a.cabelloCard, a.plantasCard, a.pescaCard}, {b.cabelloCard, b.plantasCard, b.pescaCard}};
        // After the three switches are tapped, both the instance that existed before and one
        // created afterwards hide all three cards.
        for (View[] home : cards) {
            for (View card : home) {
                assertEquals(View.GONE, card.getVisibility());
            }
        }
        assertEquals(View.VISIBLE, gone.get().cabelloCard.getVisibility());
        for (int s : switches) {
            tap(root, settings.getString(s));
        }
        idle(0);
        Class<?>[] screens = {Cabello.class, Plantas.class, Pesca.class};
        // Tapping the switches again shows the cards, and each card starts its own screen in the
        // order Cabello, Plantas, Pesca.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, cards[0][i].getVisibility());
            assertEquals(View.VISIBLE, cards[1][i].getVisibility());
            cards[1][i].performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void homeMenuItemsDoTheirPart() {
        MainPhases a = home().get();
        ShadowActivity s = shadowOf(a);
        s.clickMenuItem(R.id.mnCalculadora);
        idle(0);
        Dialog calculator = ShadowDialog.getLatestDialog();
        assertTrue(calculator.isShowing() && calculator.findViewById(R.id.tvFaseLunar) != null);
        s.clickMenuItem(R.id.mnCalendar);
        assertEquals(CalendarPhases.class.getName(), next().getComponent().getClassName());
        s.clickMenuItem(R.id.mnNotifications);
        assertEquals(Notificaciones.class.getName(), next().getComponent().getClassName());
        s.clickMenuItem(R.id.mnSettings);
        Intent i = next();
        assertEquals(Fragments.class.getName(), i.getComponent().getClassName());
        assertEquals("SettingsFragment", i.getStringExtra("fragment_to_show"));
        s.clickMenuItem(R.id.mnBibliografia);
        i = next();
        assertEquals(Fragments.class.getName(), i.getComponent().getClassName());
        assertNull(i.getStringExtra("fragment_to_show"));
        s.clickMenuItem(R.id.mnCompartir);
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(a.getString(R.string.mainphases_menu_descargar) + " " + a.getString(R.string.app_name) + ": " + STORE,
                share.getStringExtra(Intent.EXTRA_TEXT));
        s.clickMenuItem(R.id.mnCalificar);
        i = next();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(STORE, i.getDataString());
        s.clickMenuItem(R.id.mnSugerencias);
        i = next();
        assertEquals(Intent.ACTION_SENDTO, i.getAction());
        assertEquals(a.getString(R.string.mainphases_menu_txtcorreo), i.getDataString());
        // With activity checking on, Robolectric refuses intents no activity can handle, so the
        // mail intent fails and the nocorreo toast appears instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        s.clickMenuItem(R.id.mnSugerencias);
        assertEquals(a.getString(R.string.mainphases_menu_nocorreo), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        s.clickMenuItem(R.id.mnSalir);
        assertTrue(a.isFinishing());
    }

    @Test
    public void ratingPromptFromFifthStartAndItsThreeAnswers() {
        SharedPreferences prefs = app.getSharedPreferences("MyPrefsFile", 0);
        // Preset count of 3: the first home() start shows no prompt, the second shows it.
        prefs.edit().putInt("launch_count", 3).commit();
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        MainPhases a = home().get();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(a.getString(R.string.mainphases_title_rate_alertd), shadowOf(prompt).getTitle().toString());
        assertEquals(a.getString(R.string.mainphases_message_rate_alertd), shadowOf(prompt).getMessage().toString());
        int[][] answers = {{AlertDialog.BUTTON_NEUTRAL, R.string.mainphases_btnneutral_rate_alertd},
                {AlertDialog.BUTTON_NEGATIVE, R.string.mainphases_btnneg_rate_alertd},
                {AlertDialog.BUTTON_POSITIVE, R.string.mainphases_btnpos_rate_alertd}};
        // For each answer the next start shows no new prompt; after the neutral answer and one
        // more start launch_count reads 1 and rated stays false, while the negative and positive
        // answers set rated to true.
        for (int[] answer : answers) {
            assertEquals(a.getString(answer[1]), prompt.getButton(answer[0]).getText().toString());
            prompt.getButton(answer[0]).performClick();
            idle(0);
            home();
            assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
            if (answer[0] == AlertDialog.BUTTON_NEUTRAL) {
                assertEquals(1, launches());
                assertFalse(prefs.getBoolean("rated", false));
                // Restoring the count to 4 or rated to false lets the following start show a fresh
                // prompt for the next answer.
                prefs.edit().putInt("launch_count", 4).commit();
            } else {
                assertTrue(prefs.getBoolean("rated", false));
                prefs.edit().putBoolean("rated", false).commit();
            }
            home();
            assertNotSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
            prompt = ShadowAlertDialog.getLatestAlertDialog();
        }
        // The positive answer, clicked last, opens the store page with ACTION_VIEW.
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }
}
