// Stand-in for AndroidX Lifecycle's ViewModelStoreOwner (obfuscated name q0_2): owns a key-to-model store.
package androidx.lifecycle;

import java.util.Map;

public interface q0_2 {
    Map<String, Object> getViewModelStore();
}
