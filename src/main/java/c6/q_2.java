package c6;

/**
 * Declares no members of its own; everything comes from kotlin.Function.
 */
public interface q_2 extends kotlin.Function {}
