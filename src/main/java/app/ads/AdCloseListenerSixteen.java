package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Either the dismiss or the failed-to-show callback nulls rewardedAd on the loader's owner; the
 * other callbacks do nothing.
 */
public final class AdCloseListenerSixteen extends FullScreenContentCallback {

    public final app.ads.RewardedLoader25 owner;

    public AdCloseListenerSixteen(app.ads.RewardedLoader25 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {}

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.level.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.level.rewardedAd = null;
    }

    @Override
    public void onAdImpression() {}

    @Override
    public void onAdShowedFullScreenContent() {}
}
