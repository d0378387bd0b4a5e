// Stand-in for the ads SDK's native ad interface (obfuscated name el).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface el extends IInterface {
}
