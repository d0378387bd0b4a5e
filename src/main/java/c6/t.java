package c6;

/**
 * Adds nothing beyond s5.a_2; the interface body is empty.
 */
public interface t extends s5.a_2 {}
