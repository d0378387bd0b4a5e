// Stand-in for the date-time library's ZoneOffset (obfuscated name t6.s_2).
package t6;

public final class s_2 {
    public static final s_2 q = new s_2(0);

    public final int m;

    s_2(int totalSeconds) {
        m = totalSeconds;
    }
}
