package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Either the dismiss or the failed-to-show callback nulls the owner's rewardedAd; the other
 * callbacks leave it untouched.
 */
public final class AdCloseListenerNine extends FullScreenContentCallback {

    public final app.ads.ShowableAdLoaderTen owner;

    public AdCloseListenerNine(app.ads.ShowableAdLoaderTen owner) {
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
