// Stand-in for Material's MaterialAlertDialogBuilder: the framework AlertDialog.Builder.
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context, int theme) {
        super(context, theme);
    }
}
