// Stand-in for AndroidX Fragment's BackStackRecord, the FragmentTransaction a FragmentManager begins.
package androidx.fragment.app;

public final class BackStackRecord extends FragmentTransaction {
    public final FragmentFactory mFragmentFactory = new FragmentFactory();
    public final ClassLoader mClassLoader;
    // No effect here.
    public boolean mReorderingAllowed;

    public BackStackRecord(FragmentManager manager) {
        super(manager);
        mClassLoader = manager.host.N.getClassLoader();
    }

    public void commitInternal(boolean allowStateLoss) {
        commit();
    }
}
