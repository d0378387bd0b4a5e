// Stand-in for the date-time library's Instant (obfuscated name t6.f_2), on java.time.Instant.
package t6;

import java.time.Instant;

public final class f_2 {
    public static final f_2 n = new f_2(Instant.EPOCH);

    final Instant instant;

    f_2(Instant instant) {
        this.instant = instant;
    }
}
