// Stand-in for AndroidX Fragment's lifecycle callbacks dispatcher (FragmentManager field m).
package androidx.fragment.app;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentLifecycleCallbacksDispatcher {
    public final CopyOnWriteArrayList<f0_2> a = new CopyOnWriteArrayList<>();
    private final FragmentManager manager;

    FragmentLifecycleCallbacksDispatcher(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Only resumed and destroyed are dispatched here; AndroidX reports every lifecycle step.
     */
    void resumed(y_2 fragment) {
        for (f0_2 holder : a) {
            holder.a.onFragmentResumed(manager, fragment);
        }
    }

    void destroyed(y_2 fragment) {
        for (f0_2 holder : a) {
            holder.a.onFragmentDestroyed(manager, fragment);
        }
    }
}
