package c6;

/**
 * Adds nothing beyond kotlin.Function; the interface body is empty.
 */
public interface t extends kotlin.Function {}
