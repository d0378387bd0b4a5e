// Stand-in for a coroutine context element kind (obfuscated name e0_2).
package l6;

public interface e0_2 extends v5.g_2 {
}
