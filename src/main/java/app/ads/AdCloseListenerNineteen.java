package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback nulls the loader owner's rewardedAd; after a failed show it keeps the
 * same reference.
 */
public final class AdCloseListenerNineteen extends FullScreenContentCallback {

    public final app.ads.InterstitialLoader39 owner;

    public AdCloseListenerNineteen(app.ads.InterstitialLoader39 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {}

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.level.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public void onAdImpression() {}

    @Override
    public void onAdShowedFullScreenContent() {}
}
