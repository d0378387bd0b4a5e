// Stand-in for the date-time library's parse result, DateTimeBuilder (obfuscated name v6.a_2).
package v6;

import java.time.format.ResolverStyle;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;
import java.util.Set;

public final class a_2 implements TemporalAccessor {
    private final TemporalAccessor parsed;

    a_2(TemporalAccessor parsed) {
        this.parsed = parsed;
    }

    // Already resolved by the formatter's parse.
    public void r(ResolverStyle style, Set<TemporalField> fields) {}

    @Override
    public boolean isSupported(TemporalField field) {
        return parsed.isSupported(field);
    }

    @Override
    public long getLong(TemporalField field) {
        return parsed.getLong(field);
    }
}
