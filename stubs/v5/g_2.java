// Stand-in for Kotlin's CoroutineContext.Element (obfuscated name g_2).
package v5;

public interface g_2 {
}
