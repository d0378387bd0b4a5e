// Stand-in for protobuf-lite's message parser (obfuscated name sj1).
package com.google.android.gms.internal.ads;

public interface sj1 {
}
