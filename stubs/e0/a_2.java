// Stand-in for AndroidX Core's ColorUtils.setAlphaComponent (obfuscated name e0.a_2).
package e0;

public final class a_2 {
    private a_2() {}

    public static int d(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
