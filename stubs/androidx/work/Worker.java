// Stand-in for AndroidX WorkManager's Worker.
package androidx.work;

import android.content.Context;

/**
 * WorkManager here calls doWork on the main thread.
 */
public abstract class Worker {
    private final Context appContext;
    private final WorkerParameters params;

    public Worker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public abstract d2.p_2 doWork();

    public final Context getApplicationContext() {
        return appContext;
    }

    public final Data getInputData() {
        return params.input;
    }
}
