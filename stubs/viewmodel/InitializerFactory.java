// Stand-in for AndroidX Lifecycle's InitializerViewModelFactory: creates a model through its initializers.
package viewmodel;

public final class InitializerFactory {
    private final ModelInitializer[] initializers;

    public InitializerFactory(ModelInitializer... initializers) {
        this.initializers = initializers;
    }

    public <T> T create(Class<T> type) {
        for (ModelInitializer initializer : initializers) {
            if (initializer.type == type) {
                try {
                    // Uses the no-argument constructor rather than the initializer's lambda, as
                    // AndroidX does.
                    return type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new IllegalArgumentException("No initializer for " + type.getName());
    }
}
