// Stand-in for Kotlin's Pair (obfuscated name s5.b_2).
package s5;

import java.io.Serializable;
import java.util.Objects;

public final class b_2 implements Serializable {
    public final Object l;
    public final Object m;

    public b_2(Object l, Object m) {
        this.l = l;
        this.m = m;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof b_2)) {
            return false;
        }
        b_2 that = (b_2) other;
        return Objects.equals(l, that.l) && Objects.equals(m, that.m);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(l) * 31 + Objects.hashCode(m);
    }

    @Override
    public String toString() {
        return "(" + l + ", " + m + ")";
    }
}
