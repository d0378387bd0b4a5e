// Stand-in for the ads SDK's initialisation owner (obfuscated name r00).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class r00 {
    public final Context l;
    public final d3.a_2 m;
    public final ek u;

    public r00(Context l, d3.a_2 m, ek u) {
        this.l = l;
        this.m = m;
        this.u = u;
    }
}
