// Stand-in for AndroidX Fragment's FragmentTransaction: one replace, optionally on the back stack.
package androidx.fragment.app;

public class FragmentTransaction {
    final FragmentManager manager;
    int containerId;
    y_2 fragment;
    boolean backStack;
    // The fragment the replace took out, brought back when the back stack pops this.
    y_2 removed;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerId, y_2 fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        backStack = true;
        return this;
    }

    public void commit() {
        manager.post(() -> manager.run(this));
    }
}
