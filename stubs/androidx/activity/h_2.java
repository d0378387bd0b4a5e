// Stand-in for small Kotlin helpers the shrinker merged into androidx.activity.h_2.
package androidx.activity;

public final class h_2 {
    private h_2() {}

    public static void t(Object value) {}
}
