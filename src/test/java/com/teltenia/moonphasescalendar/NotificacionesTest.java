/*
 * Robolectric tests for Notificaciones, which reads phase times stored as JSON in the TelteNia
 * preferences under a key per phase. Tapping a phase's title switches its alarms on or off, with a
 * lead time taken from tiempoInicio_preference or from the time dialog. The summary menu lists the
 * alarms, and scheduled work posts a notification once the Robolectric clock passes it. The
 * default zone is UTC during each test, and the MediaPlayer shadow reports a 300 ms duration for
 * any source so sound playback can be prepared.
 */
package com.teltenia.moonphasescalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class NotificacionesTest {
    /**
     * Milliseconds in a minute, an hour and a day.
     */
    private static final long MIN = 60000, HOUR = 60 * MIN, DAY = 24 * HOUR;
    private TimeZone zone;
    private Notificaciones a;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Built last, so onCreate already sees UTC and the media shadow.
        a = Robolectric.buildActivity(Notificaciones.class).setup().get();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static String fmt(String pattern, long t) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(t);
    }

    // Stores phase times (cut to the minute) under key; returns them.
    private long[] store(String key, long... times) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < times.length; i++) {
            // Truncates each time to the whole minute in place, so the returned array is the same
            // one passed in and holds the stored values; e.g. 10:17:45 is stored as "10:17" and
            // loses 45 s. The JSON is a list of [dd/MM/yyyy, HH:mm] pairs.
            times[i] -= times[i] % MIN;
            json.append(i > 0 ? "," : "").append("[\"").append(fmt("dd/MM/yyyy", times[i]))
                    .append("\",\"").append(fmt("HH:mm", times[i])).append("\"]");
        }
        a.getSharedPreferences("TelteNia", Context.MODE_PRIVATE).edit().putString(key, json + "]").commit();
        return times;
    }

    private static TextView find(View v, String text) {
        // Depth-first; the first TextView whose whole text matches wins, and null is returned when
        // none does, so tap() would then throw.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private void tap(int title) {
        find(a.getWindow().getDecorView(), a.getString(title)).performClick();
        // Idling after the click runs the work the click handler posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> posted() {
        return shadowOf(a.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private String summary() {
        // Opens the summary from the menu and returns the message of the alert dialog that
        // follows.
        shadowOf(a).clickMenuItem(R.id.mnSummary);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private String fullLine(long due) {
        // Summary line for one full-moon alarm, with its time in 12-hour format.
        return a.getString(R.string.notificaciones_noti_full_sum, fmt("dd/MM/yyyy hh:mm a", due));
    }

    @Test
    public void enablingSchedulesWithLeadTimeSummaryListsItNewLeadTimeWarnsAndMovesWorkDisablingCancels() {
        long now = System.currentTimeMillis();
        // With a 3-hour lead, the phase 30 minutes away would fall due in the past, so only the
        // one two days ahead is scheduled; its delay is bounded by clock readings taken before and
        // after the tap.
        long[] t = store("Full", now + 30 * MIN, now + 2 * DAY);
        PreferenceManager.getDefaultSharedPreferences(a).edit().putString("tiempoInicio_preference", "3").commit();
        long before = System.currentTimeMillis();
        tap(R.string.meeusalg_phase_full);
        long after = System.currentTimeMillis(), due = t[1] - 3 * HOUR;
        assertEquals(1, a.getScheduleDelays().size());
        long delay = a.getScheduleDelays().get(0);
        assertTrue(delay <= due - before && delay >= due - after);
        String summary = summary();
        assertTrue(summary, summary.contains(fullLine(due)));
        // The summary still lists the phase whose due time has already passed.
        assertTrue(summary, summary.contains(fullLine(t[0] - 3 * HOUR)));

        // A second tap switches alarms off and the summary shows the notificaciones_txt_noexisten
        // text; a third switches them back on.
        tap(R.string.meeusalg_phase_full);
        assertEquals(a.getString(R.string.notificaciones_txt_noexisten), summary());
        tap(R.string.meeusalg_phase_full);
        tap(R.string.notificaciones_tiempo);
        // Choosing item 1 of the lead-time dialog brings a warning that mentions the nearer
        // phase's time, and both alarms move to a 1-hour lead.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.notificaciones_title_alertd_cuidado), shadowOf(warning).getTitle().toString());
        assertTrue(shadowOf(warning).getMessage().toString().contains(fmt("dd/MM/yyyy HH:mm", t[0])));
        summary = summary();
        assertEquals(summary, 2, summary.split(a.getString(R.string.meeusalg_phase_full) + " - ").length - 1);
        assertTrue(summary, summary.contains(fullLine(t[1] - HOUR)) && summary.contains(fullLine(t[0] - HOUR)));
        delay = a.getScheduleDelays().get(0);
        assertTrue(delay <= t[1] - HOUR - before && delay >= t[1] - HOUR - System.currentTimeMillis());
        // Running past the old 3-hour due time plus a minute posts nothing, because the work now
        // falls due an hour before the phase.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(due - now + MIN));
        assertTrue(posted().isEmpty());

        // Switching off cancels the work: three days later nothing has been posted.
        tap(R.string.meeusalg_phase_full);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(3));
        assertTrue(posted().isEmpty());
    }

    @Test
    public void scheduledPhasePostsItsNotificationWhenTheClockPassesIt() {
        long[] t = store("New", System.currentTimeMillis() + DAY + 5 * HOUR);
        tap(R.string.meeusalg_phase_new);
        long delay = a.getScheduleDelays().get(0);
        // A minute short of the delay nothing is posted; two minutes later exactly one
        // notification is, starting with the phase name, the date and " - ".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay - MIN));
        assertTrue(posted().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * MIN));
        assertEquals(1, posted().size());
        String text = posted().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.startsWith(a.getString(R.string.notificaciones_phase_new) + ": " + fmt("dd/MM/yyyy", t[0]) + " - "));
    }

    // onCreate stores this month's phases as JSON that loadStoredPhases reads back; bad JSON gives none
    @Test
    public void storedPhasesReadBackAndMalformedJsonGivesEmptyList() {
        Calendar c = Calendar.getInstance();
        Map<String, List<List<String>>> expected = new LinkedHashMap<>();
        // Expected lists are grouped by phase key in the order mainPhases returns them, with times
        // cut to the first five characters (HH:mm) as stored.
        for (Pair<String, Pair<String, String>> p : astronomy.MonthPhases.mainPhases(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1)) {
            expected.computeIfAbsent(p.getFirst(), k -> new ArrayList<>())
                    .add(Arrays.asList(p.getSecond().getFirst(), p.getSecond().getSecond().substring(0, 5)));
        }
        assertTrue(expected.size() >= 3);
        for (Map.Entry<String, List<List<String>>> e : expected.entrySet()) {
            assertEquals(e.getValue(), a.loadStoredPhases(e.getKey()));
        }
        // Malformed JSON and a key never written both give an empty list.
        a.getSharedPreferences("TelteNia", Context.MODE_PRIVATE).edit().putString("Full", "[[\"01/08/2023\",").commit();
        assertTrue(a.loadStoredPhases("Full").isEmpty());
        assertTrue(a.loadStoredPhases("Nope").isEmpty());
    }
}
