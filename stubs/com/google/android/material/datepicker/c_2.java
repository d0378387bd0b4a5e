// Stand-in for Material's date-picker CalendarConstraints (obfuscated name c_2): its start month l.
package com.google.android.material.datepicker;

public final class c_2 {
    public final n_2 l;

    public c_2(n_2 l) {
        this.l = l;
    }
}
