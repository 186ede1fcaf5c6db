package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Either the dismiss or the failed-to-show callback nulls popupAd on the loader's owner; the other
 * callbacks do nothing.
 */
public final class AdCloseListenerSeventeen extends FullScreenContentCallback {

    public final app.ads.RewardedLoader3 owner;

    public AdCloseListenerSeventeen(app.ads.RewardedLoader3 owner) {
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
