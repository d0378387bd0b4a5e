// Stand-in for AndroidX Fragment's FragmentManager (obfuscated name r0_2).
package androidx.fragment.app;

public final class r0_2 extends FragmentManager {
    public r0_2(a0_2 host, y_2 parent) {
        super(host, parent);
    }
}
