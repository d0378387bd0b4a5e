// Stand-in for small Kotlin helpers the shrinker merged into androidx.activity.h_2.
package androidx.activity;

public final class h_2 {
    private h_2() {}

    public static StringBuilder n(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static void t(Object value) {}
}
