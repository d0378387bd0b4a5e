// Stand-in for the ads SDK's start-up hook (obfuscated name dw0): nothing to start.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class dw0 {
    public static void a(Context context, boolean enabled) {
    }
}
