// Stand-in for AndroidX Fragment's FragmentHostCallback (obfuscated name a0_2): the host activity.
package androidx.fragment.app;

import android.app.Activity;

public class a0_2 {
    public final Activity N;

    public a0_2(Activity activity) {
        N = activity;
    }
}
