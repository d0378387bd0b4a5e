// Stand-in for Kotlin's Ref.IntRef (obfuscated name d6.j_2).
package d6;

public final class j_2 {
    public int l;
}
