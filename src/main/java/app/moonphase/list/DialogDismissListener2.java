/*
 * Click listener that dismisses the dialog it is attached to, whichever button was pressed.
 */
package app.moonphase.list;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DialogDismissListener2(int kind) {
        this.kind = kind;
    }

}
