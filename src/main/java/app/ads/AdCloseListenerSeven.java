package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback nulls interstitialAd; after a failed show the holder still keeps the
 * same reference.
 */
public final class AdCloseListenerSeven extends FullScreenContentCallback {

    public final app.ads.LoadedAdLoaderSeven owner;

    public AdCloseListenerSeven(app.ads.LoadedAdLoaderSeven owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {}

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.holder.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public void onAdImpression() {}

    @Override
    public void onAdShowedFullScreenContent() {}
}
