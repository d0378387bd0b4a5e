// Stand-in for the ads SDK's dynamite module loader: no ads module is here, so loading fails.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;

public final class ModuleLoader {
    public ModuleLoader(Context context) {
    }

    public IBinder b(String className) {
        throw new IllegalStateException("No ads module for " + className);
    }
}
