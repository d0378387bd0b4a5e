// Stand-in for the ads SDK's flag-retriever proxy (obfuscated name fk).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class fk implements IInterface {
    private final IBinder l;

    public fk(IBinder l) {
        this.l = l;
    }

    @Override
    public IBinder asBinder() {
        return l;
    }

    public final Parcel S() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
        return parcel;
    }

    public final void C1(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            l.transact(code, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }
}
