// Stand-in for protobuf-lite's default parser (obfuscated name ii1).
package com.google.android.gms.internal.ads;

public final class ii1 implements sj1 {
}
