// Stand-in for AndroidX Lifecycle's ViewModelProvider: one model per owner and key.
package provider;

import androidx.lifecycle.q0_2;
import java.util.Map;
import viewmodel.InitializerFactory;

public final class ModelProvider {
    private final q0_2 owner;
    private final InitializerFactory factory;

    public ModelProvider(q0_2 owner, InitializerFactory factory) {
        this.owner = owner;
        this.factory = factory;
    }

    /**
     * A stored model of another type is replaced without being cleared, which AndroidX's store
     * does on put.
     */
    public <T> T get(Class<T> type, String key) {
        Map<String, Object> store = owner.getViewModelStore();
        Object model = store.get(key);
        if (!type.isInstance(model)) {
            model = factory.create(type);
            store.put(key, model);
        }
        return type.cast(model);
    }
}
