package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Either the dismiss or the failed-to-show callback nulls rewardedAd on the loader's owner; the
 * other callbacks do nothing.
 */
public final class AdCloseListenerFifteen extends FullScreenContentCallback {

    public final app.ads.RewardedLoader83 owner;

    public AdCloseListenerFifteen(app.ads.RewardedLoader83 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {}

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.level.mRewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.level.mRewardedAd = null;
    }

    @Override
    public void onAdImpression() {}

    @Override
    public void onAdShowedFullScreenContent() {}
}
