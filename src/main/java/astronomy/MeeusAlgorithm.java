/*
 * Computes the instants of the moon's main phases as Julian Ephemeris Days and turns them into
 * Unix milliseconds or local date and time strings. calculatePhase adds three parts: a mean-phase
 * polynomial in the lunation value, a periodic sum chosen by phase, and planetary terms.
 * toEpochMillis subtracts an estimated Delta T and scales to milliseconds, and toDateAndTime
 * formats that instant in the default time zone. calculateK gives a starting lunation for a year.
 * The class keeps no state, so its methods can be called in any order.
 */
package astronomy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;

/**
 * Moon phases by Meeus, Astronomical Algorithms, chapter 49: mean phase, periodic terms, the
 * quarter correction W and the fourteen planetary arguments.
 */
public final class MeeusAlgorithm {

    /**
     * Lunation number near the start of the year, rounded down (k = 0 is the new moon of
     * 2000-01-06), so its new moon falls at most one lunation before 1 January.
     */
    public static int calculateK(int year) {
        // Example: 2024 gives floor(24 × 12.3685) = floor(296.844) = 296; years before 2000 give
        // negative k, and floor still rounds downward there.
        return (int) Math.floor((year - 2000) * 12.3685);
    }

    /**
     * JDE (Terrestrial Time) of phase k + phase: 0.0 new, 0.25 first quarter, 0.5 full, 0.75 last.
     */
    public static double calculatePhase(int k, double phase) {
        // kk is the fractional lunation, e.g. k = 296 with phase 0.5 gives 296.5; every term below
        // grows from it.
        double kk = k + phase;
        double t = kk / 1236.85;
        double t2 = t * t, t3 = t2 * t, t4 = t3 * t;
        double jde = 2451550.09766 + 29.530588861 * kk + 0.00015437 * t2 - 0.000000150 * t3 + 0.00000000073 * t4;
        // e multiplies the periodic terms written with it below; it is 1 at t = 0 and shrinks
        // slowly as t grows.
        double e = 1 - 0.002516 * t - 0.0000074 * t2;
        double m = Math.toRadians(2.5534 + 29.10535670 * kk - 0.0000014 * t2 - 0.00000011 * t3);
        double mp = Math.toRadians(201.5643 + 385.81693528 * kk + 0.0107582 * t2 + 0.00001238 * t3 - 0.000000058 * t4);
        double f = Math.toRadians(160.7108 + 390.67050284 * kk - 0.0016118 * t2 - 0.00000227 * t3 + 0.000000011 * t4);
        double om = Math.toRadians(124.7746 - 1.56375588 * kk + 0.0020672 * t2 + 0.00000215 * t3);

        double c;
        // Only the exact values 0.0 and 0.5 take this branch; any other phase, including 0.25 and
        // 0.75, takes the quarter sums.
        if (phase == 0.0 || phase == 0.5) {
            boolean newMoon = phase == 0.0;
            // The new and full sums differ only in their first seven coefficients, picked here by
            // newMoon; the remaining terms are shared.
            c = (newMoon ? -0.40720 : -0.40614) * Math.sin(mp)
                    + (newMoon ? 0.17241 : 0.17302) * e * Math.sin(m)
                    + (newMoon ? 0.01608 : 0.01614) * Math.sin(2 * mp)
                    + (newMoon ? 0.01039 : 0.01043) * Math.sin(2 * f)
                    + (newMoon ? 0.00739 : 0.00734) * e * Math.sin(mp - m)
                    + (newMoon ? -0.00514 : -0.00515) * e * Math.sin(mp + m)
                    + (newMoon ? 0.00208 : 0.00209) * e * e * Math.sin(2 * m)
                    - 0.00111 * Math.sin(mp - 2 * f)
                    - 0.00057 * Math.sin(mp + 2 * f)
                    + 0.00056 * e * Math.sin(2 * mp + m)
                    - 0.00042 * Math.sin(3 * mp)
                    + 0.00042 * e * Math.sin(m + 2 * f)
                    + 0.00038 * e * Math.sin(m - 2 * f)
                    - 0.00024 * e * Math.sin(2 * mp - m)
                    - 0.00017 * Math.sin(om)
                    - 0.00007 * Math.sin(mp + 2 * m)
                    + 0.00004 * Math.sin(2 * mp - 2 * f)
                    + 0.00004 * Math.sin(3 * m)
                    + 0.00003 * Math.sin(mp + m - 2 * f)
                    + 0.00003 * Math.sin(2 * mp + 2 * f)
                    - 0.00003 * Math.sin(mp + m + 2 * f)
                    + 0.00003 * Math.sin(mp - m + 2 * f)
                    - 0.00002 * Math.sin(mp - m - 2 * f)
                    - 0.00002 * Math.sin(3 * mp + m)
                    + 0.00002 * Math.sin(4 * mp);
        } else {
            c = -0.62801 * Math.sin(mp)
                    + 0.17172 * e * Math.sin(m)
                    - 0.01183 * e * Math.sin(mp + m)
                    + 0.00862 * Math.sin(2 * mp)
                    + 0.00804 * Math.sin(2 * f)
                    + 0.00454 * e * Math.sin(mp - m)
                    + 0.00204 * e * e * Math.sin(2 * m)
                    - 0.00180 * Math.sin(mp - 2 * f)
                    - 0.00070 * Math.sin(mp + 2 * f)
                    - 0.00040 * Math.sin(3 * mp)
                    - 0.00034 * e * Math.sin(2 * mp - m)
                    + 0.00032 * e * Math.sin(m + 2 * f)
                    + 0.00032 * e * Math.sin(m - 2 * f)
                    - 0.00028 * e * e * Math.sin(mp + 2 * m)
                    + 0.00027 * e * Math.sin(2 * mp + m)
                    - 0.00017 * Math.sin(om)
                    - 0.00005 * Math.sin(mp - m - 2 * f)
                    + 0.00004 * Math.sin(2 * mp + 2 * f)
                    - 0.00004 * Math.sin(mp + m + 2 * f)
                    + 0.00004 * Math.sin(mp - 2 * m)
                    + 0.00003 * Math.sin(mp + m - 2 * f)
                    + 0.00003 * Math.sin(3 * m)
                    + 0.00002 * Math.sin(2 * mp - 2 * f)
                    + 0.00002 * Math.sin(mp - m + 2 * f)
                    - 0.00002 * Math.sin(3 * mp + m);
            double w = 0.00306 - 0.00038 * e * Math.cos(m) + 0.00026 * Math.cos(mp)
                    - 0.00002 * Math.cos(mp - m) + 0.00002 * Math.cos(mp + m) + 0.00002 * Math.cos(2 * f);
            // w is added below 0.5 and subtracted above it, so first and last quarters shift by
            // the same amount in opposite directions.
            c += phase < 0.5 ? w : -w;
        }

        // Additional corrections from the planetary arguments A1 to A14.
        double[] a = {
                299.77 + 0.107408 * kk - 0.009173 * t2, 251.88 + 0.016321 * kk, 251.83 + 26.651886 * kk,
                349.42 + 36.412478 * kk, 84.66 + 18.206239 * kk, 141.74 + 53.303771 * kk,
                207.14 + 2.453732 * kk, 154.84 + 7.306860 * kk, 34.52 + 27.261239 * kk,
                207.19 + 0.121824 * kk, 291.34 + 1.844379 * kk, 161.72 + 24.198154 * kk,
                239.56 + 25.513099 * kk, 331.55 + 3.592518 * kk};
        // amplitude[i] pairs with a[i]; the loop runs over a.length, so a longer a throws and
        // extra amplitudes are ignored.
        double[] amplitude = {0.000325, 0.000165, 0.000164, 0.000126, 0.000110, 0.000062, 0.000060,
                0.000056, 0.000047, 0.000042, 0.000040, 0.000037, 0.000035, 0.000023};
        for (int i = 0; i < a.length; i++) {
            c += amplitude[i] * Math.sin(Math.toRadians(a[i]));
        }
        // The result is a JDE in days: the mean phase plus the summed correction c.
        return jde + c;
    }

    /**
     * Milliseconds since 1970 (UT) of a JDE. Delta T (TT - UT) is estimated with the Espenak-Meeus
     * polynomial for 1980-2050 and the long-term parabola elsewhere.
     */
    public static long toEpochMillis(double jde) {
        // The year comes from the JDE with 365.25-day years; it is used only to choose the Delta T
        // formula and to evaluate it.
        double year = 2000 + (jde - 2451545.0) / 365.25;
        double t = year - 2000;
        double u = (year - 1820) / 100;
        // Example: jde 2451545.0 gives year 2000 and t = 0, so deltaT = 62.92 s; a t of -20 or
        // less, or of 50 or more, switches to -20 + 32u².
        double deltaT = t > -20 && t < 50 ? 62.92 + 0.32217 * t + 0.005589 * t * t : -20 + 32 * u * u;
        // Continuing the example: (2451545.0 − 2440587.5) × 86400 = 946728000 s; minus 62.92 that
        // is 946727937.08, rounded to 946727937 and then × 1000, so the result is always in whole
        // seconds.
        return Math.round((jde - 2440587.5) * 86400.0 - deltaT) * 1000;
    }

    /**
     * The phase's local date "d/M/yyyy" and time "HH:mm:ss" in the device's time zone.
     */
    public static Pair<String, String> toDateAndTime(double jde) {
        // Both formatters are created on each call and take the default time zone current at that
        // moment.
        Date date = new Date(toEpochMillis(jde));
        return new Pair<>(new SimpleDateFormat("d/M/yyyy", Locale.ROOT).format(date),
                new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(date));
    }
}
