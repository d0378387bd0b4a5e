// Stand-in for the ads SDK's flags listener binder (obfuscated name fs).
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class fs extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
