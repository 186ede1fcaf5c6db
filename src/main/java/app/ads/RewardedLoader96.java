/*
 * Handles a rewarded ad load for Levela96. On success the ad is stored in rewardedAd and then
 * given an AdShowCallback13 built from this loader. On failure rewardedAd is set to null, so no
 * earlier ad stays stored after a failed load.
 */
package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela96;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoader96 extends RewardedAdLoadCallback {
    public final Levela96 owner;

    public RewardedLoader96(Levela96 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(RewardedAd obj) {
        RewardedAd ad = (RewardedAd) obj;
        this.owner.rewardedAd = ad;
        ad.setFullScreenContentCallback(new AdShowCallback13(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        this.owner.rewardedAd = null;
    }
}
