// Stand-in for Material's date-picker months adapter (obfuscated name r_2), with its constraints c.
package com.google.android.material.datepicker;

public abstract class r_2 extends l1.h0_2 {
    public final c_2 c;

    protected r_2(c_2 c) {
        this.c = c;
    }
}
