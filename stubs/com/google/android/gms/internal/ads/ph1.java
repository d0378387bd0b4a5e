// Stand-in for a protobuf-lite field value type (obfuscated name ph1), with its empty value m.
package com.google.android.gms.internal.ads;

public final class ph1 {
    public static final ph1 m = new ph1();
}
