// Stand-in for the date-time library's system Clock (obfuscated name t6.a_2).
package t6;

import java.time.Instant;

public final class a_2 {
    public a_2(s_2 zone) {}

    public f_2 a() {
        return new f_2(Instant.now());
    }
}
