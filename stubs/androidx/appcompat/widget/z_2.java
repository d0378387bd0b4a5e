// Stand-in for AppCompat's AppCompatEditText (obfuscated name z_2): a framework EditText.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class z_2 extends EditText {
    public z_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
