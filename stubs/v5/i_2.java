// Stand-in for Kotlin's CoroutineContext (obfuscated name i_2).
package v5;

public interface i_2 {
}
