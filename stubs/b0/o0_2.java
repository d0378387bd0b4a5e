// Stand-in for AndroidX Core's NotificationManagerCompat (obfuscated name b0.o0_2).
package b0;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public final class o0_2 {
    // Each notification gets its own id, so one phase's does not replace another's.
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private final NotificationManager manager;

    public o0_2(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    public void b(Notification notification) {
        manager.notify(nextId.getAndIncrement(), notification);
    }
}
