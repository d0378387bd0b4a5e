// Stand-in for the ads SDK's logger (obfuscated name i0_2).
package c3;

import android.util.Log;

public final class i0_2 {
    public static void j(String message) {
        Log.w("Ads", message);
    }
}
