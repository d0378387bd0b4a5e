// Stand-in for the date-time library's TemporalQuery (obfuscated name b5.e_2).
package b5;

public interface e_2 {
    Object e(Object temporal);
}
