// Stand-in for Kotlin's collection functions (obfuscated name t5.j_2).
package t5;

import java.util.ArrayList;
import java.util.Collection;

public final class j_2 {
    private j_2() {}

    // Kotlin's plus: first's elements, then second's.
    public static ArrayList U0(Iterable first, Collection second) {
        ArrayList result = new ArrayList();
        for (Object item : first) {
            result.add(item);
        }
        result.addAll(second);
        return result;
    }
}
