// Stand-in for AndroidX Fragment's FragmentFactory (obfuscated name l0_2).
package androidx.fragment.app;

public class l0_2 {
    // instantiate: the class's no-argument constructor.
    public y_2 a(String className) {
        try {
            return (y_2) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }
}
