// Stand-in for a library null check (obfuscated name m0.p_2).
package m0;

public final class p_2 {
    private p_2() {}

    public static void m(Object value) {
        if (value == null) {
            throw new NullPointerException("channel must not be null");
        }
    }
}
