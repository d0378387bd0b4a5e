// Stand-in for Material TabLayout's Tab (obfuscated name e_2): d is its position.
package e5;

public class e_2 {
    public final int d;

    public e_2(int d) {
        this.d = d;
    }
}
