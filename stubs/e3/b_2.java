// Stand-in for the ads SDK's interstitial load callback (obfuscated name b_2).
package e3;

public class b_2 {
    public void x(s2.k_2 error) {
    }

    public void y(Object ad) {
    }
}
