// Stand-in for AndroidX WorkManager: runs each request on the main looper after its delay.
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs each worker on the main thread when its delay ends, and keeps nothing across process
 * restarts. The value doWork returns is never looked at, so the library's retry never happens.
 */
public final class WorkManager {
    private static WorkManager instance;

    private final Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OneTimeWorkRequest> pending = new ArrayList<>();

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized WorkManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new WorkManager(app);
        }
        return instance;
    }

    public void enqueue(OneTimeWorkRequest request) {
        pending.add(request);
        handler.postAtTime(() -> run(request), request, SystemClock.uptimeMillis() + request.delayMillis);
    }

    public void cancelAllWorkByTag(String tag) {
        for (int i = pending.size() - 1; i >= 0; i--) {
            OneTimeWorkRequest request = pending.get(i);
            if (request.tags.contains(tag)) {
                pending.remove(i);
                handler.removeCallbacksAndMessages(request);
            }
        }
    }

    private void run(OneTimeWorkRequest request) {
        pending.remove(request);
        try {
            request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, new WorkerParameters(request.input))
                    .doWork();
        } catch (Exception e) {
            // As the library does, a failing worker only ends its own work.
            Log.e("WorkManager", "Work " + request.workerClass.getName() + " failed", e);
        }
    }
}
