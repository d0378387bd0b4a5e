// Stand-in for AndroidX Core's DrawableCompat.setTint (obfuscated name f0.b_2).
package f0;

import android.graphics.drawable.Drawable;

public final class b_2 {
    private b_2() {}

    public static void g(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
