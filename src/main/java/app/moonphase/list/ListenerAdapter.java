/*
 * Receives the result of an interstitial ad load and writes it into the interstitialAd field of
 * its target. The target is a MoonCalculatorFragment for variant 0 and a MainPhasesAdapter for any
 * other variant. A success stores the loaded ad and a failure sets the field to null, so the field
 * holds the last ad loaded, or null after a failure.
 */
package app.moonphase.list;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class ListenerAdapter extends InterstitialAdLoadCallback {
    public final Object target;
    public final int variant;

    public ListenerAdapter(int i, Object obj) {
        super();
        this.variant = i;
        this.target = obj;
    }

    public final void storeAd(InterstitialAd ad) {
        switch (this.variant) {
            case 0:
                ((MoonCalculatorFragment) this.target).interstitialAd = ad;
                return;
            default:
                ((MainPhasesAdapter) this.target).interstitialAd = ad;
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.variant) {
            case 0:
                ((MoonCalculatorFragment) this.target).interstitialAd = null;
                return;
            default:
                ((MainPhasesAdapter) this.target).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        switch (this.variant) {
            case 0:
                storeAd(obj);
                return;
            default:
                storeAd(obj);
                return;
        }
    }
}
