// Stand-in for AndroidX Core's ContextCompat drawable lookup (obfuscated name c0.b_2).
package c0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class b_2 {
    private b_2() {}

    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
