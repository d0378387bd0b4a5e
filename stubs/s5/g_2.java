// Stand-in for Kotlin's Unit (obfuscated name s5.g_2).
package s5;

public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {}
}
