/*
 * Closes the Dialog given at construction when a view is clicked; every branch runs the same null
 * check and dismiss, so the variant only tells the callers apart.
 */
package app.moonphase.list;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * 0, 1 and any other value all behave alike; the labels in onClick name the screen that uses
     * each one.
     */
    public final int variant;

    public DialogDismissListener(Dialog dialog, int i) {
        this.dialog = dialog;
        this.variant = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.variant) {
            case 0:
                // Cabello dialog
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                // Pesca dialog
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                // Plantas dialog
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}
