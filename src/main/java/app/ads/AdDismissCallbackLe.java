package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback clears interstitialAd on the owner's holder; a failed show leaves it
 * set.
 */
public final class AdDismissCallbackLe extends FullScreenContentCallback {

    public final LoadedAdLoaderFour owner;

    public AdDismissCallbackLe(LoadedAdLoaderFour owner) { this.owner = owner; }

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
