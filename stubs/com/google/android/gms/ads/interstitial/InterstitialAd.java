// Stand-in for the ads SDK's InterstitialAd: loads and shows nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);

    /**
     * Always succeeds with an ad whose show does nothing, while the SDK's load can fail.
     */
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd() {
            @Override
            public void show(Activity activity) {
            }
        }));
    }
}
