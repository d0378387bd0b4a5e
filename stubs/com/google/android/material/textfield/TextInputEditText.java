// Stand-in for Material's TextInputEditText: an EditText (z_2).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.z_2;

public class TextInputEditText extends z_2 {
    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
