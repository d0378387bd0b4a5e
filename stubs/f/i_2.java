// Stand-in for AppCompat's AlertController.AlertParams (obfuscated name i_2): what js0 builds the dialog from.
package f;

import android.content.Context;
import android.content.DialogInterface;

public class i_2 {
    public final Context a;
    public CharSequence e;
    public int c;
    public CharSequence g;
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    public CharSequence j;
    public DialogInterface.OnClickListener k;
    public CharSequence l;
    public DialogInterface.OnClickListener m;

    public i_2(Context context) {
        this.a = context;
    }
}
