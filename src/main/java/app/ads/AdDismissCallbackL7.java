package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback clears interstitialAd on the owner's holder; a failed show leaves it
 * set.
 */
public final class AdDismissCallbackL7 extends FullScreenContentCallback {

    public final LoadedAdLoaderTwo owner;

    public AdDismissCallbackL7(LoadedAdLoaderTwo owner) { this.owner = owner; }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.holder.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public final void onAdImpression() {

    }

    @Override
    public final void onAdShowedFullScreenContent() {

    }
}
