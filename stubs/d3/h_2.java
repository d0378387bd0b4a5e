// Stand-in for the ads SDK's module load exception (obfuscated name h_2).
package d3;

public class h_2 extends Exception {
    public h_2(Throwable cause) {
        super(cause);
    }
}
