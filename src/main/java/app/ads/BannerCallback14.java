package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Despite the name, it clears the level's interstitialAd; only onAdDismissedFullScreenContent() acts, the rest are empty.
 */
public final class BannerCallback14 extends FullScreenContentCallback {
    public final BannerLoader14 owner;

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdImpression() {
    }

    public BannerCallback14(BannerLoader14 owner) {
        super();
        this.owner = owner;
    }
}
