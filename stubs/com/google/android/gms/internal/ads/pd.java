// Stand-in for the ads SDK's binder proxy base (obfuscated name pd).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class pd implements IInterface {
    private final IBinder l;
    private final String m;

    public pd(IBinder l, String descriptor, int kind) {
        this.l = l;
        this.m = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return l;
    }

    public final Parcel S() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(m);
        return parcel;
    }

    public final void C1(Parcel parcel, int code) {
        Parcel reply = Parcel.obtain();
        try {
            l.transact(code, parcel, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }
}
