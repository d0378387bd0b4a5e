// Stand-in for Material TabLayout's OnTabSelectedListener (obfuscated name c_2).
package e5;

public interface c_2 {
    void a(e_2 tab);
}
