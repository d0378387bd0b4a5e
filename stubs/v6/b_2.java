// Stand-in for the date-time library's DateTimeFormatter (obfuscated name v6.b_2), on java.time's.
package v6;

import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;
import java.util.Set;

public final class b_2 {
    public static final b_2 h = new b_2(DateTimeFormatter.ISO_LOCAL_DATE);

    public final ResolverStyle d;
    public final Set<TemporalField> e;
    private final DateTimeFormatter formatter;

    private b_2(DateTimeFormatter formatter) {
        this.formatter = formatter;
        d = formatter.getResolverStyle();
        e = formatter.getResolverFields();
    }

    public static b_2 b(String pattern) {
        return new b_2(DateTimeFormatter.ofPattern(pattern));
    }

    public String format(TemporalAccessor temporal) {
        return formatter.format(temporal);
    }

    // java.time parses and resolves in one step, with this formatter's resolver style and fields.
    public a_2 c(CharSequence text) {
        try {
            return new a_2(formatter.parse(text));
        } catch (DateTimeParseException ex) {
            throw new v_2(ex.getMessage(), text, ex);
        }
    }
}
