// Stand-in for a coroutines handler holder (obfuscated name d_2): its handler m.
package n6;

import kotlin.jvm.functions.Function1;

public final class d_2 {
    public final Function1 m;

    public d_2(Function1 m) {
        this.m = m;
    }
}
