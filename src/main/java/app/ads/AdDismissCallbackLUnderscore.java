package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both the dismiss and the failed-to-show callback clear rewardedAd on the owner's holder, so
 * either path drops the reference.
 */
public final class AdDismissCallbackLUnderscore extends FullScreenContentCallback {

    public final ShowableAdLoaderThree owner;

    public AdDismissCallbackLUnderscore(ShowableAdLoaderThree owner) { this.owner = owner; }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.holder.rewardedAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.holder.rewardedAd = null;
    }

    @Override
    public final void onAdImpression() {

    }

    @Override
    public final void onAdShowedFullScreenContent() {

    }
}
