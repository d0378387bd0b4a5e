package app.moonphase.list;

import android.content.Context;

import astronomy.MeeusAlgorithm;

import com.teltenia.moonphasescalendar.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import kotlin.Triple;

/**
 * Moon age and moon numbers for the calculator, the activity screens and the annual calendar.
 * Moon numbers run 0 to 28: 0 and 28 new moon, 7 first quarter, 14 full, 21 last quarter.
 */
public final class MoonAge {
    // Label and image of each moon number, as the calculator shows them; 28 shares those of 0.
    private static final int[] LABELS = {R.string.calphases_0, R.string.calphases_1, R.string.calphases_2,
            R.string.calphases_3, R.string.calphases_4, R.string.calphases_5, R.string.calphases_6,
            R.string.calphases_7, R.string.calphases_8, R.string.calphases_9, R.string.calphases_10,
            R.string.calphases_11, R.string.calphases_12, R.string.calphases_13, R.string.calphases_14,
            R.string.calphases_15, R.string.calphases_16, R.string.calphases_17, R.string.calphases_18,
            R.string.calphases_19, R.string.calphases_20, R.string.calphases_21, R.string.calphases_22,
            R.string.calphases_23, R.string.calphases_24, R.string.calphases_25, R.string.calphases_26,
            R.string.calphases_27, R.string.calphases_0};
    private static final String[] IMAGES = {"cero_new_moon", "uno", "dos", "tres", "cuatro", "cinco", "seis",
            "siete_first_quarter", "ocho", "nueve", "diez", "once", "doce", "trece", "catorce_full_moon",
            "quince", "dieciseis", "diecisiete", "dieciocho", "diecinueve", "veinte", "veintiuno_last_quarter",
            "veintidos", "veintitres", "veinticuatro", "veinticinco", "veintiseis", "veintisiete", "cero_new_moon"};

    /**
     * The moon's age as a fraction of the lunation (0 new moon, 0.5 full) at local noon of the
     * date. tzMinutes is the UTC offset in minutes with its sign inverted; month0 and day0 count
     * from 0. Between two successive main phases of MeeusAlgorithm the age runs evenly, so it is
     * exactly 0, 0.25, 0.5 or 0.75 at their instants.
     */
    public static double ageFraction(double tzMinutes, int year, int month0, int day0) {
        long noon = LocalDate.of(year, month0 + 1, 1).plusDays(day0).toEpochDay() * 86400000L + 43200000L
                + (long) (tzMinutes * 60000);
        // Quarter index i: lunation i >> 2, phase (i & 3) / 4. Starts one lunation before the mean
        // new moon preceding noon (mean lunation 0 at 10962.59766 days after 1970-01-01).
        int i = 4 * ((int) Math.floor((noon / 86400000.0 - 10962.59766) / 29.530588861) - 1);
        while (phaseMillis(i + 1) <= noon) {
            i++;
        }
        long start = phaseMillis(i);
        return ((i & 3) + (double) (noon - start) / (phaseMillis(i + 1) - start)) / 4;
    }

    private static long phaseMillis(int i) {
        return MeeusAlgorithm.toEpochMillis(MeeusAlgorithm.calculatePhase(i >> 2, (i & 3) * 0.25));
    }

    public static int moonNumber(double fraction) {
        return (int) Math.round(fraction * 28);
    }

    /**
     * The days of the month (1-12) whose moon number is 0, 7, 14, 21 or 28, as (phase, date,
     * moon number), in the device's time zone.
     */
    public static List<Triple<String, LocalDate, Integer>> mainPhaseDays(int year, int month) {
        String[] names = {"New", "First", "Full", "Last", "New"};
        double timezone = -(double) (TimeZone.getDefault().getRawOffset() / 60000);
        LocalDate first = LocalDate.of(year, month, 1);
        List<Triple<String, LocalDate, Integer>> events = new ArrayList<>();
        for (int day = 0; day < first.lengthOfMonth(); day++) {
            int moonNum = moonNumber(ageFraction(timezone, year, month - 1, day));
            if (moonNum % 7 == 0) {
                events.add(new Triple<>(names[moonNum / 7], first.plusDays(day), moonNum));
            }
        }
        return events;
    }

    /**
     * One entry per day of the year: label, date, moon number and image name.
     */
    public static List<LunarPhase> yearPhases(Context ctx, int year) {
        double timezone = -(double) (TimeZone.getDefault().getRawOffset() / 60000);
        List<LunarPhase> phases = new ArrayList<>();
        for (LocalDate date = LocalDate.of(year, 1, 1); date.getYear() == year; date = date.plusDays(1)) {
            int moonNum = moonNumber(ageFraction(timezone, year, date.getMonthValue() - 1, date.getDayOfMonth() - 1));
            phases.add(new LunarPhase(ctx.getString(LABELS[moonNum]), date, moonNum, IMAGES[moonNum]));
        }
        return phases;
    }
}
