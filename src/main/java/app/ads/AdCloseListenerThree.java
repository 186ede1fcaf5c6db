package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Either f or h nulls the owner's rewardedAd; e, i and k leave it untouched.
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
