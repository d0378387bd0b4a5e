// Stand-in for AndroidX WorkManager's Data.
package androidx.work;

import java.util.Map;

public final class Data {
    private final Map<String, ?> values;

    Data(Map<String, ?> values) {
        this.values = values;
    }

    // getString: the value under key when it is a String, else null.
    public String b(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
