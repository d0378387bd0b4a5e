// Stand-in for AndroidX DividerItemDecoration (obfuscated name m_2): a is the divider drawn between rows.
package l1;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class m_2 {
    public Drawable a;

    public m_2(Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        a = values.getDrawable(0);
        values.recycle();
    }
}
