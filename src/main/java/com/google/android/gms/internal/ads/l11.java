/*
 * Binder interface with three remote calls, each taking a Bundle and a u11 callback; j1 also takes
 * a string argument.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface l11 extends IInterface {
    void V2(Bundle bundle, u11 callback) throws RemoteException;

    void j1(String str, Bundle bundle, u11 callback) throws RemoteException;

    void w1(Bundle bundle, u11 callback) throws RemoteException;
}
