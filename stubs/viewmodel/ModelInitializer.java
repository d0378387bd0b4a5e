// Stand-in for AndroidX Lifecycle's ViewModelInitializer: the model class it creates.
package viewmodel;

public final class ModelInitializer {
    final Class<?> type;

    public ModelInitializer(Class<?> type) {
        this.type = type;
    }
}
