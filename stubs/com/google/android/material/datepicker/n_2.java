// Stand-in for Material's date-picker Month (obfuscated name n_2): the month's calendar.
package com.google.android.material.datepicker;

import java.util.Calendar;

public final class n_2 {
    public final Calendar l;

    public n_2(Calendar l) {
        this.l = l;
    }
}
