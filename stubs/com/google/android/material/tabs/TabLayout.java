// Stand-in for Material's TabLayout: a LinearLayout whose children are the tabs; a tap tells the listeners in W.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import e5.c_2;
import e5.e_2;

public class TabLayout extends LinearLayout {
    public final ArrayList<c_2> W = new ArrayList<>();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(tab -> {
            int position = indexOfChild(tab);
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
            e_2 selected = new e_2(position);
            for (int i = 0; i < W.size(); i++) W.get(i).a(selected);
        });
    }
}
