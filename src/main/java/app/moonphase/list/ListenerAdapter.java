package app.moonphase.list;

/**
 * Ad load callback. Variant 0 stores the ad on MoonCalculatorFragment, and any other value stores
 * it on MainPhasesAdapter.
 */
public final class ListenerAdapter extends e3.b_2 {
    public final Object target;
    public final int variant;

    public ListenerAdapter(int i, Object obj) {
        super();
        this.variant = i;
        this.target = obj;
    }

    public final void storeAd(e3.a_2 ad) {
        switch (this.variant) {
            case 0:
                ((MoonCalculatorFragment) this.target).interstitialAd = ad;
                return;
            default:
                ((MainPhasesAdapter) this.target).interstitialAd = ad;
                return;
        }
    }

    @Override // e3.b_2
    public final void x(s2.k_2 error) {
        switch (this.variant) {
            case 0:
                ((MoonCalculatorFragment) this.target).interstitialAd = null;
                return;
            default:
                ((MainPhasesAdapter) this.target).interstitialAd = null;
                return;
        }
    }

    @Override // e3.b_2
    public final void y(Object obj) {
        switch (this.variant) {
            case 0:
                // Both variants hand the loaded ad to storeAd, which picks the target by variant.
                storeAd((e3.a_2) obj);
                return;
            default:
                storeAd((e3.a_2) obj);
                return;
        }
    }
}
