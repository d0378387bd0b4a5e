// Stand-in for the date-time library's DateTimeParseException (obfuscated name v6.v_2).
package v6;

import java.time.format.DateTimeParseException;

public class v_2 extends DateTimeParseException {
    public v_2(String message, CharSequence text, Throwable cause) {
        super(message, text, 0, cause);
    }
}
