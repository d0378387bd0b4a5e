// Stand-in for the ads SDK's MobileAds: nothing to initialise, no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context) {
    }
}
