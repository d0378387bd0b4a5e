// Stand-in for AndroidX LocalBroadcastManager (obfuscated name b1.b_2).
package b1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * An action whose last record is removed keeps an empty list in b, whereas the library drops that
 * entry. Each matching receiver gets its own post to the main looper, so c returns before any
 * receiver runs.
 */
public final class b_2 {
    private static b_2 instance;

    // receiver -> its records, action -> records; callers register by filling both.
    public final HashMap<BroadcastReceiver, ArrayList<a_2>> a = new HashMap<>();
    public final HashMap<String, ArrayList<a_2>> b = new HashMap<>();
    private final Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private b_2(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized b_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new b_2(app);
        }
        return instance;
    }

    // unregisterReceiver: drops the receiver's records under each of their actions.
    public void d(BroadcastReceiver receiver) {
        synchronized (a) {
            ArrayList<a_2> records = a.remove(receiver);
            for (int r = 0; records != null && r < records.size(); r++) {
                a_2 record = records.get(r);
                for (int i = 0; i < record.b.countActions(); i++) {
                    ArrayList<a_2> actionRecords = b.get(record.b.getAction(i));
                    if (actionRecords != null) {
                        actionRecords.remove(record);
                    }
                }
            }
        }
    }

    // sendBroadcast: true when a receiver matches; they get the intent on the main looper.
    public boolean c(Intent intent) {
        ArrayList<BroadcastReceiver> receivers = new ArrayList<>();
        synchronized (a) {
            ArrayList<a_2> records = b.get(intent.getAction());
            if (records != null) {
                String type = intent.resolveTypeIfNeeded(appContext.getContentResolver());
                for (a_2 record : records) {
                    if (record.b.match(intent.getAction(), type, intent.getScheme(), intent.getData(),
                            intent.getCategories(), "LocalBroadcastManager") >= 0) {
                        receivers.add(record.a);
                    }
                }
            }
        }
        for (BroadcastReceiver receiver : receivers) {
            handler.post(() -> receiver.onReceive(appContext, intent));
        }
        return !receivers.isEmpty();
    }
}
