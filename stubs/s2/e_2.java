// Stand-in for the ads SDK's AdRequest.Builder (obfuscated name e_2).
package s2;

public class e_2 extends com.google.android.gms.ads.AdRequest.Builder {
}
