// Stand-in for AndroidX Fragment's back-stack record (obfuscated name a_2), a FragmentTransaction.
package androidx.fragment.app;

public final class a_2 extends FragmentTransaction {
    // Fragment factory
    public final l0_2 a = new l0_2();
    // Class loader of the host
    public final ClassLoader b;
    // Reordering allowed (no effect here)
    public boolean r;

    public a_2(FragmentManager manager) {
        super(manager);
        b = manager.host.N.getClassLoader();
    }

    // replace
    public a_2 h(int containerId, y_2 fragment) {
        replace(containerId, fragment);
        return this;
    }

    // addToBackStack
    public a_2 c(String name) {
        backStack = true;
        return this;
    }

    // commit / commitAllowingStateLoss
    public void e(boolean allowStateLoss) {
        commit();
    }
}
