// Stand-in for Kotlin's Function marker interface (obfuscated name s5.a_2).
package s5;

public interface a_2 {}
