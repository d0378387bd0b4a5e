// Stand-in for the ads SDK's interstitial ad (obfuscated name a_2): loads and shows nothing.
package e3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    public abstract void b(Activity activity);

    public static void a(Context context, String unitId, s2.f_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.y(new a_2() {
            @Override
            public void b(Activity activity) {
            }
        }));
    }
}
