// Stand-in for Kotlin's mapOf over pairs.
package maps;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.PhaseEntry;

public final class MapUtils {
    private MapUtils() {}

    // In entry order; a repeated key keeps its first place and takes the last value.
    public static <K, V> Map<K, V> toMap(PhaseEntry... entries) {
        Map<K, V> map = new LinkedHashMap<>();
        for (PhaseEntry entry : entries) {
            map.put((K) entry.key, (V) entry.value);
        }
        return map;
    }
}
