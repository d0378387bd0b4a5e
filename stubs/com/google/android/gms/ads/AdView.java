// Stand-in for the ads SDK's banner AdView: an empty view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends s2.j_2 {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
