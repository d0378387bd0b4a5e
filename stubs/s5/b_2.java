// Stand-in for Kotlin's Pair (obfuscated name s5.b_2).
package s5;

public final class b_2 {
    public final Object l;
    public final Object m;

    public b_2(Object l, Object m) {
        this.l = l;
        this.m = m;
    }
}
