// Stand-in for Kotlin's Intrinsics (obfuscated name b6.a_2).
package b6;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    private a_2() {}

    public static boolean b(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void k(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void j(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void C(Object value, String name) {
        Intrinsics.checkNotNull(value, name + " must not be null");
    }

    public static void L(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    // Hands an undelivered element to its handler.
    public static void e(Function1 handler, Object value, v5.i_2 context) {
        handler.invoke(value);
    }
}
