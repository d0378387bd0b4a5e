/*
 * Holds one default ll1 instance, created and registered with ki1 when the class loads, and
 * answers ki1's per-operation requests in v, chosen by the ji1 ordinal.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends ki1 {
    private static final ll1 zza;
    private static volatile sj1 zzb;
    private int zzc;
    private ph1 zzd = ph1.m;

    static {
        ll1 instance = new ll1();
        zza = instance;
        ki1.r(ll1.class, instance);
    }

    @Override // com.google.android.gms.internal.ads.ki1
    public final Object v(ji1 method, ki1 arg) {
        // Ordinal 3 gives a fresh instance and ordinal 5 the shared default; any ordinal above 6
        // throws.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", ""};
                ll1 instance = zza;
                return new wj1(instance, "", objects);
            case 3:
                return new ll1();
            case 4:
                return new ph(15, null);
            case 5:
                return zza;
            case 6:
                // Double-checked locking: the volatile field lets callers skip the lock once the
                // ii1 parser exists, and the second read inside the lock stops two threads each
                // creating one.
                sj1 parser = zzb;
                if (parser == null) {
                    synchronized (ll1.class) {
                        parser = zzb;
                        if (parser == null) {
                            parser = new ii1();
                            zzb = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ll1 y() {
        return zza;
    }
}
