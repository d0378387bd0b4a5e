// Stand-in for a coroutines marker symbol (obfuscated name f_2), with its marker l.
package n6;

public final class f_2 {
    public static final f_2 l = new f_2();
}
