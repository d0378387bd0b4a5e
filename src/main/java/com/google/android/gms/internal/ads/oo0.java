/*
 * Writes one flag into a Bundle: kind 0 stores b as the string "adid_p", and any other kind stores
 * it as the boolean "is_gbid".
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class oo0 implements wr0 {
    public final int a;
    public final boolean b;

    @Override // com.google.android.gms.internal.ads.wr0
    public final void b(Object obj) {
        switch (a) {
            case 0:
                Bundle bundle = (Bundle) obj;
                // true is written as "1" and false as "0".
                bundle.putString("adid_p", true != b ? "0" : "1");
                return;
            default:
                boolean value = b;
                ((Bundle) obj).putBoolean("is_gbid", value);
                return;
        }
    }

    public oo0(int kind, boolean value) {
        this.a = kind;
        this.b = value;
    }
}
