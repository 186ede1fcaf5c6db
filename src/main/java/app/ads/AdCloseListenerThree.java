package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Either the dismiss or the failed-to-show callback nulls the owner's rewardedAd; the other
 * callbacks leave it untouched.
 */
public final class AdCloseListenerThree extends FullScreenContentCallback {

    public final ShowableAdLoaderSeven owner;

    public AdCloseListenerThree(ShowableAdLoaderSeven owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.holder.videoAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.holder.videoAd = null;
    }

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdShowedFullScreenContent() {}
}
