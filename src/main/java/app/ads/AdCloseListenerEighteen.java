package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback nulls the loader owner's interstitialAd; after a failed show it keeps
 * the same reference.
 */
public final class AdCloseListenerEighteen extends FullScreenContentCallback {

    public final app.ads.InterstitialLoader34 owner;

    public AdCloseListenerEighteen(app.ads.InterstitialLoader34 owner) {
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
