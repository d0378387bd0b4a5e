// Stand-in for the ads SDK's version info (obfuscated name a_2).
package d3;

public final class a_2 {
    public final String l;

    public a_2(String l) {
        this.l = l;
    }
}
