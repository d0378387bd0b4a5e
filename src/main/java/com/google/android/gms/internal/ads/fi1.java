package com.google.android.gms.internal.ads;

import android.content.Context;

public final class fi1 {
    /**
     * The ads module loader; no ads module is present, so its loads fail.
     */
    public static ModuleLoader s0(Context context) {
        return new ModuleLoader(context);
    }
}
