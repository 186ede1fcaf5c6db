package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdShowCallback15 extends FullScreenContentCallback {
    public final RewardedLoader14 owner;

    public AdShowCallback15(RewardedLoader14 rewardedLoader14) {
        this.owner = rewardedLoader14;
    }

    @Override
    public final void onAdClicked() {

    }

    /**
     * Both onAdDismissedFullScreenContent() and onAdFailedToShowFullScreenContent() set
     * owner.owner.rewardedAd to null, so after either call the level no
     * longer holds this ad.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void onAdImpression() {

    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
