// Stand-in for a library value supplier (obfuscated interface).
package supplier;

public interface ValueSupplier {
    Object supply();
}
