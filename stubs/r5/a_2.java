// Stand-in for the date-time library's Android initialiser (obfuscated name r5.a_2).
package r5;

import android.content.Context;

public final class a_2 {
    private a_2() {}

    // java.time carries its own zone rules, so there is nothing to load.
    public static void a(Context context) {}
}
