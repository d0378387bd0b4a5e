// Stand-in for a library value holder (obfuscated variant class taking a kind and a value).
package holder;

public final class ValueHolder {
    public ValueHolder(int kind, Object value) {
    }
}
