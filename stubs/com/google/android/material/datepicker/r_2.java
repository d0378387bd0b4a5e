// Stand-in for Material's date-picker months adapter (obfuscated name r_2), with its constraints c.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public abstract class r_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final c_2 c;

    protected r_2(c_2 c) {
        this.c = c;
    }
}
