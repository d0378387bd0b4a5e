// Stand-in for the ads SDK's custom-click listener interface (obfuscated name ml).
package com.google.android.gms.internal.ads;

public interface ml {
    void P0(el target, String str);
}
