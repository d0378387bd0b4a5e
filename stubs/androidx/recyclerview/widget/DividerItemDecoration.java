// Stand-in for AndroidX DividerItemDecoration: the drawable drawn between rows, the theme's list divider until set.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = 1;

    Drawable drawable;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray values = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        drawable = values.getDrawable(0);
        values.recycle();
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
