// Stand-in for a coroutine context element kind (obfuscated name o_2).
package l6;

public interface o_2 extends v5.g_2 {
}
