// Stand-in for AppCompat's AlertDialog.Builder (obfuscated name js0): params n (f.i_2) make a framework AlertDialog.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import f.i_2;

public class js0 {
    public final Object n;
    private final int theme;

    public js0(Context context) {
        this(context, 0);
    }

    public js0(Context context, int theme) {
        this.n = new i_2(context);
        this.theme = theme;
    }

    public js0 m(CharSequence title) {
        ((i_2) n).e = title;
        return this;
    }

    public js0 h(CharSequence text, DialogInterface.OnClickListener listener) {
        i_2 params = (i_2) n;
        params.h = text;
        params.i = listener;
        return this;
    }

    /**
     * Builds a framework android.app.AlertDialog rather than AppCompat's AlertDialog, so AppCompat
     * dialog styling does not apply.
     */
    public AlertDialog d() {
        i_2 params = (i_2) n;
        AlertDialog.Builder builder = new AlertDialog.Builder(params.a, theme).setTitle(params.e)
                .setMessage(params.g).setPositiveButton(params.h, params.i)
                .setNegativeButton(params.j, params.k).setNeutralButton(params.l, params.m);
        if (params.c != 0) builder.setIcon(params.c);
        return builder.create();
    }
}
