// Stand-in for the ads SDK's service callback interface (obfuscated name u11).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface u11 extends IInterface {
}
