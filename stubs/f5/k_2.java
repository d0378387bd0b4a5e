// Stand-in for Material's dropdown end icon delegate (obfuscated name k_2).
package f5;

public class k_2 {
    public void u() {
    }
}
