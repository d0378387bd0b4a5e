/*
 * Runnable that does one of three tasks for an r00, picked by the kind passed to the constructor.
 * Kind 0 checks a string held in a shared store against the owner's context and clears it if the
 * check fails. Kind 1 calls dw0.a on the owner's context. Any other kind looks up a remote flag
 * proxy by name and registers an fs listener with it, logging failures instead of rethrowing them.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class o00 implements Runnable {
    public final int l;
    public final r00 m;

    @Override // java.lang.Runnable
    public final void run() {
        fk proxy;
        switch (l) {
            case 0:
                r00 owner = m;
                owner.getClass();
                y2.l_2 instance = y2.l_2.A;
                // Nothing happens unless the store's n() flag is set; B is read while holding
                // store.a.
                if (instance.g.c().n()) {
                    c3.l0_2 store = instance.g.c();
                    store.p();
                    String str = null;
                    synchronized (store.a) {
                        str = store.B;
                    }
                    Context context = owner.l;
                    d3.a_2 params = owner.m;
                    // If the check fails, the flag is set to false and the stored value becomes an
                    // empty string; on success nothing changes.
                    if (!instance.m.m(context, str, params.l)) {
                        instance.g.c().a(false);
                        instance.g.c().G("");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                dw0.a(m.l, true);
                return;
            default:
                r00 source = m;
                source.getClass();
                fs listener = new fs();
                ek loader = source.u;
                loader.getClass();
                try {
                    Context context2 = loader.l;
                    // Any failure while loading the proxy is reported as a load error
                    try {
                        // A same-process fk implementation is used directly; any other binder is
                        // wrapped in a new fk proxy.
                        IBinder binder = fi1.s0(context2).b("com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy");
                        if (binder == null) {
                            proxy = null;
                        } else {
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
                            if (local instanceof fk) {
                                proxy = (fk) local;
                            } else {
                                proxy = new fk(binder);
                            }
                        }
                    } catch (Exception e) {
                        // Wrapping lookup failures in d3.h_2 sends them to the first catch below,
                        // which logs them as load errors.
                        throw new d3.h_2(e);
                    }
                    Parcel parcel = proxy.S();
                    rd.e(parcel, listener);
                    proxy.C1(parcel, 1);
                    return;
                } catch (d3.h_2 e) {
                    String valueOf = String.valueOf(e.getMessage());
                    // String.valueOf turns a null message into "null", so the ternary skips
                    // concatenation only for an empty message.
                    c3.i0_2.j(valueOf.length() != 0 ? "Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy:".concat(valueOf) : new String("Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy:"));
                    return;
                } catch (RemoteException e2) {
                    String valueOf2 = String.valueOf(e2.getMessage());
                    c3.i0_2.j(valueOf2.length() != 0 ? "Error calling setFlagsAccessedBeforeInitializedListener: ".concat(valueOf2) : new String("Error calling setFlagsAccessedBeforeInitializedListener: "));
                    return;
                }
        }
    }

    public o00(r00 owner, int kind) {
        this.l = kind;
        this.m = owner;
    }
}
