// Stand-in for AndroidX Fragment's FragmentFactory.
package androidx.fragment.app;

public class FragmentFactory {
    // The class's no-argument constructor.
    public y_2 instantiate(ClassLoader classLoader, String className) {
        try {
            return (y_2) Class.forName(className, true, classLoader).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // AndroidX throws Fragment.InstantiationException here, not IllegalStateException.
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }
}
