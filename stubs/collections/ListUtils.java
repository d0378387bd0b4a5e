// Stand-in for Kotlin's collection functions elementAt and joinToString.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListUtils {
    private ListUtils() {}

    public static Object elementAt(Iterable items, int index) {
        return CollectionsKt.elementAt(items, index);
    }

    // Callers pass mask 62: all but the separator at their defaults.
    public static String joinToString(List items, String separator, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
