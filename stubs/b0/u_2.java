// Stand-in for AndroidX Core's NotificationCompat.Builder (obfuscated name b0.u_2).
package b0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

/**
 * Of the notification q, only its icon reaches b(). The content text f is not cut to 5120
 * characters as the title is, unlike the library, which cuts both.
 */
public final class u_2 {
    public final Notification q = new Notification();
    public CharSequence f;
    public PendingIntent g;
    public int i;
    public int n;
    private final Context context;
    private final String channelId;
    private final ArrayList<Notification.Action> actions = new ArrayList<>();
    private CharSequence title;
    private Bitmap largeIcon;

    public u_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // As the platform does, text is cut to 5120 characters.
    public static CharSequence c(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public u_2 d(CharSequence title) {
        this.title = c(title);
        return this;
    }

    public u_2 e(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    public u_2 a(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new Notification.Action.Builder(Icon.createWithResource(context, icon), title, intent).build());
        return this;
    }

    public Notification b() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(q.icon)
                .setContentTitle(title)
                .setContentText(f)
                .setLargeIcon(largeIcon)
                .setColor(n)
                .setContentIntent(g)
                .setPriority(i);
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        return builder.build();
    }
}
