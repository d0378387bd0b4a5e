// Stand-in for the ads SDK's shared services (obfuscated name l_2): its settings store and checker.
package y2;

import android.content.Context;

public final class l_2 {
    public static final l_2 A = new l_2();
    public final Settings g = new Settings();
    public final Checker m = new Checker();

    public static final class Settings {
        private final c3.l0_2 store = new c3.l0_2();

        public c3.l0_2 c() {
            return store;
        }
    }

    public static final class Checker {
        public boolean m(Context context, String stored, String version) {
            return stored != null && stored.equals(version);
        }
    }
}
