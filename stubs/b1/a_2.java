// Stand-in for AndroidX LocalBroadcastManager's ReceiverRecord (obfuscated name b1.a_2).
package b1;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class a_2 {
    public final BroadcastReceiver a;
    public final IntentFilter b;

    public a_2(BroadcastReceiver receiver, IntentFilter filter) {
        a = receiver;
        b = filter;
    }
}
