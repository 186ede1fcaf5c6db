package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Either f or h nulls the owner's rewardedAd; e, i and k leave it untouched.
 */
public final class AdCloseListenerTwo extends FullScreenContentCallback {

    public final app.ads.ShowableAdLoaderSix owner;

    public AdCloseListenerTwo(app.ads.ShowableAdLoaderSix owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {}

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.holder.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.holder.rewardedAd = null;
    }

    @Override
    public void onAdImpression() {}

    @Override
    public void onAdShowedFullScreenContent() {}
}
