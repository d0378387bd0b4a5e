// Stand-in for protobuf-lite's raw message info (obfuscated name wj1).
package com.google.android.gms.internal.ads;

public final class wj1 {
    public wj1(ki1 instance, String info, Object[] objects) {
    }
}
