package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback acts, clearing interstitialAd on the owner's holder; a failed show does
 * nothing here.
 */
public final class AdDismissCallbackLd extends FullScreenContentCallback {

    public final LoadedAdLoaderThree owner;

    public AdDismissCallbackLd(LoadedAdLoaderThree owner) {
        this.owner = owner;
    }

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
