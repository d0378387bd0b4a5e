// Stand-in for the date-time library's ZoneId (obfuscated name t6.r_2), on java.time.ZoneId.
package t6;

import java.time.ZoneId;
import java.time.zone.ZoneRules;

public final class r_2 {
    private final ZoneId zone;

    private r_2(ZoneId zone) {
        this.zone = zone;
    }

    public static r_2 r() {
        return new r_2(ZoneId.systemDefault());
    }

    public String m() {
        return zone.getId();
    }

    public Rules n() {
        return new Rules(zone.getRules());
    }

    // The zone's rules (the library's ZoneRules).
    public static final class Rules {
        private final ZoneRules rules;

        Rules(ZoneRules rules) {
            this.rules = rules;
        }

        public s_2 a(f_2 instant) {
            return new s_2(rules.getOffset(instant.instant).getTotalSeconds());
        }
    }
}
