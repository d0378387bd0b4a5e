package c6;

/**
 * Declares no members of its own; everything comes from s5.a_2.
 */
public interface q_2 extends s5.a_2 {}
