// Stand-in for the ads SDK's parcel helper (obfuscated name rd).
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public final class rd {
    public static void e(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
