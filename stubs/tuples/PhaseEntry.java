// Stand-in for Kotlin's Pair as used by mapOf.
package tuples;

public final class PhaseEntry {
    public final Object key;
    public final Object value;

    public PhaseEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
