// Stand-in for the ads SDK's flag loader (obfuscated name ek).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ek {
    public final Context l;

    public ek(Context l) {
        this.l = l;
    }
}
