// Stand-in for AndroidX Fragment's lifecycle callbacks holder (obfuscated name f0_2).
package androidx.fragment.app;

public final class f0_2 {
    public final FragmentManager.FragmentLifecycleCallbacks a;

    public f0_2(FragmentManager.FragmentLifecycleCallbacks callbacks) {
        a = callbacks;
    }
}
