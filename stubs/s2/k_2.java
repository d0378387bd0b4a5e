// Stand-in for the ads SDK's ad load error (obfuscated name k_2).
package s2;

public class k_2 {
}
