// Stand-in for the ads SDK's AdRequest (obfuscated name f_2).
package s2;

public class f_2 extends com.google.android.gms.ads.AdRequest {
    public f_2(e_2 builder) {
        super(builder);
    }
}
