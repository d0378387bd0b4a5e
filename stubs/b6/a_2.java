// Stand-in for a Kotlin helper the shrinker merged into b6.a_2: hands an undelivered element to its handler.
package b6;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {}

    public static void e(Function1 handler, Object value, v5.i_2 context) {
        handler.invoke(value);
    }
}
