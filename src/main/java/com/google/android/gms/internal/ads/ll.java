/*
 * Client-side binder proxy for ml: P0 packs the target and the string into a parcel obtained from
 * S() and sends it through C1 as call code 1.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class ll extends pd implements ml {
    public ll(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener", 0);
    }

    @Override // com.google.android.gms.internal.ads.ml
    public final void P0(el target, String str) {
        Parcel parcel = S();
        rd.e(parcel, target);
        parcel.writeString(str);
        C1(parcel, 1);
    }
}
