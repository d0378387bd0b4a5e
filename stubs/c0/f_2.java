// Stand-in for AndroidX Core's ContextCompat colour lookup (obfuscated name c0.f_2).
package c0;

import android.content.Context;

public final class f_2 {
    public static final Object a = new Object();

    private f_2() {}

    public static int b(Context context, int id) {
        return context.getColor(id);
    }
}
