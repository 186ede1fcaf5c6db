package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both the dismiss and the failed-to-show callback clear rewardedAd on the owner's holder; other
 * hooks do nothing.
 */
public final class AdDismissCallbackL6 extends FullScreenContentCallback {

    public final ShowableAdLoaderTwo owner;

    public AdDismissCallbackL6(ShowableAdLoaderTwo owner) { this.owner = owner; }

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
