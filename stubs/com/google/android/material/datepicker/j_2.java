// Stand-in for Material's MaterialCalendar (obfuscated name j_2): its months' layout manager and current month i0.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.LinearLayoutManager;

public class j_2 {
    public n_2 i0;
    private final LinearLayoutManager manager;

    public j_2(LinearLayoutManager manager) {
        this.manager = manager;
    }

    public final LinearLayoutManager S() {
        return manager;
    }
}
