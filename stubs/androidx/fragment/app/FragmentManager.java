// Stand-in for AndroidX Fragment's FragmentManager: runs transactions in its host's views.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    public abstract static class FragmentLifecycleCallbacks {
        public void onFragmentResumed(FragmentManager fm, y_2 f) {
        }

        public void onFragmentDestroyed(FragmentManager fm, y_2 f) {
        }
    }

    // Back-stack listeners, created by their first user.
    public ArrayList<Object> l;
    public final FragmentLifecycleCallbacksDispatcher m = new FragmentLifecycleCallbacksDispatcher(this);
    final a0_2 host;
    // The fragment whose view holds this manager's containers; null for the activity's manager.
    private final y_2 parent;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<y_2> shown = new ArrayList<>();
    private final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    // Transactions in effect, in the order they ran: what a recreated activity commits again.
    private final ArrayList<FragmentTransaction> done = new ArrayList<>();

    public FragmentManager(a0_2 host, y_2 parent) {
        this.host = host;
        this.parent = parent;
    }

    // isLoggingEnabled: whether the FragmentManager log tag is on at this level.
    public static boolean H(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public BackStackRecord beginTransaction() {
        return new BackStackRecord(this);
    }

    // Work runs on the main looper after the current call, as Android's commits do.
    void post(Runnable work) {
        handler.post(work);
    }

    // Attaches the fragment to the host and runs its onCreate.
    void attach(y_2 fragment, int containerId) {
        fragment.D = host;
        fragment.containerId = containerId;
        fragment.w(null);
    }

    // Replace: the container's fragment goes (kept for the back stack, else destroyed).
    void run(FragmentTransaction t) {
        for (y_2 f : shown) {
            if (f.containerId == t.containerId) {
                t.removed = f;
            }
        }
        if (t.removed != null) {
            remove(t.removed, !t.backStack);
        }
        attach(t.fragment, t.containerId);
        ViewGroup container = container(t.containerId);
        t.fragment.view = t.fragment.x(host.N.getLayoutInflater(), container);
        show(t.fragment);
        if (t.fragment.view != null) {
            t.fragment.onViewCreated(t.fragment.view, null);
        }
        m.resumed(t.fragment);
        if (t.backStack) {
            backStack.add(t);
        }
        done.add(t);
    }

    // saveAllState: each transaction in effect as its fragment's class, container and back-stack flag.
    public void save(Bundle out) {
        ArrayList<String> names = new ArrayList<>();
        int[] containers = new int[done.size()];
        boolean[] stacked = new boolean[done.size()];
        for (int i = 0; i < done.size(); i++) {
            names.add(done.get(i).fragment.getClass().getName());
            containers[i] = done.get(i).containerId;
            stacked[i] = done.get(i).backStack;
        }
        out.putStringArrayList("android:fragments", names);
        out.putIntArray("android:fragment_containers", containers);
        out.putBooleanArray("android:fragment_back_stack", stacked);
    }

    // restoreAllState: new instances of the saved fragments, committed again in their order.
    public void restore(Bundle in) {
        ArrayList<String> names = in.getStringArrayList("android:fragments");
        int[] containers = in.getIntArray("android:fragment_containers");
        boolean[] stacked = in.getBooleanArray("android:fragment_back_stack");
        for (int i = 0; names != null && i < names.size(); i++) {
            FragmentTransaction t = new FragmentTransaction(this);
            t.replace(containers[i], new FragmentFactory().instantiate(host.N.getClassLoader(), names.get(i)));
            t.backStack = stacked[i];
            t.commit();
        }
    }

    // Undoes the last transaction added to the back stack; false when there is none.
    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) {
            return false;
        }
        FragmentTransaction t = backStack.remove(backStack.size() - 1);
        done.remove(t);
        remove(t.fragment, true);
        if (t.removed != null) {
            show(t.removed);
            m.resumed(t.removed);
        }
        return true;
    }

    private ViewGroup container(int id) {
        View found = parent == null ? host.N.findViewById(id) : parent.view.findViewById(id);
        if (!(found instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id));
        }
        return (ViewGroup) found;
    }

    private void show(y_2 fragment) {
        shown.add(fragment);
        if (fragment.view != null) {
            container(fragment.containerId).addView(fragment.view);
        }
    }

    private void remove(y_2 fragment, boolean destroy) {
        shown.remove(fragment);
        if (fragment.view != null && fragment.view.getParent() != null) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        if (destroy) {
            m.destroyed(fragment);
        }
    }
}
