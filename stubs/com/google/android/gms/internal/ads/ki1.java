// Stand-in for protobuf-lite's generated message base (obfuscated name ki1).
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ki1 {
    private static final Map<Class<?>, ki1> DEFAULTS = new ConcurrentHashMap<>();

    public static void r(Class<?> type, ki1 instance) {
        DEFAULTS.put(type, instance);
    }

    public abstract Object v(ji1 method, ki1 arg);
}
