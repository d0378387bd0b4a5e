// Stand-in for protobuf-lite's message builder (obfuscated name ph).
package com.google.android.gms.internal.ads;

public final class ph {
    public ph(int kind, Object owner) {
    }
}
