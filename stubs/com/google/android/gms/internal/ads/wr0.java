// Stand-in for the ads SDK's signal consumer interface (obfuscated name wr0).
package com.google.android.gms.internal.ads;

public interface wr0 {
    void b(Object obj);
}
