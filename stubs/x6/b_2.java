// Stand-in for the date-time library's ChronoUnit (obfuscated name x6.b_2); maps to java.time's by name.
package x6;

public enum b_2 {
    DAYS
}
