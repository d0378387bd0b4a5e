// Stand-in for the date-time library's LocalDate (obfuscated name t6.g_2), on java.time.LocalDate.
package t6;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAccessor;

public final class g_2 {
    public static final b5.e_2 q = temporal -> new g_2(LocalDate.from((TemporalAccessor) temporal));

    public final int l;
    public final short m;
    public final short n;
    private final LocalDate date;

    private g_2(LocalDate date) {
        this.date = date;
        l = date.getYear();
        m = (short) date.getMonthValue();
        n = (short) date.getDayOfMonth();
    }

    public static g_2 A() {
        return new g_2(LocalDate.now());
    }

    public static g_2 B(int year, int month, int day) {
        return new g_2(LocalDate.of(year, month, day));
    }

    public String p(v6.b_2 formatter) {
        return formatter.format(date);
    }

    public long c(g_2 other, x6.b_2 unit) {
        return ChronoUnit.valueOf(unit.name()).between(date, other.date);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && date.equals(((g_2) other).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return date.toString();
    }
}
