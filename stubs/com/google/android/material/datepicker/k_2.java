// Stand-in for Material's MaterialDatePicker (obfuscated name k_2).
package com.google.android.material.datepicker;

public class k_2 {
    public void W() {
    }
}
