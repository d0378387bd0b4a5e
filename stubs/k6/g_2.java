// Stand-in for Kotlin's text functions (obfuscated name k6.g_2).
package k6;

import java.util.List;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {}

    public static List<String> B0(CharSequence text, String[] separators) {
        return StringsKt.split(text, separators, false, 0);
    }
}
