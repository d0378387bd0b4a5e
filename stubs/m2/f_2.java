// Stand-in for AndroidX Core's DrawableCompat.wrap (obfuscated name m2.f_2).
package m2;

import android.graphics.drawable.Drawable;

public final class f_2 {
    private f_2() {}

    // A mutated copy, so tinting it leaves other users of the drawable alone.
    public static Drawable w(Drawable drawable) {
        return drawable.mutate();
    }
}
