/*
 * Handles a rewarded ad load for Levela91. On success the ad is stored in rewardedAd and given a
 * RewardedCallback91, which empties the slot when the ad closes or fails to show. A failed load
 * also sets the slot to null.
 */
package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela91;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoader91 extends RewardedAdLoadCallback {
    public final Levela91 owner;

    public RewardedLoader91(Levela91 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(RewardedAd obj) {
        RewardedAd ad = (RewardedAd) obj;
        this.owner.rewardedAd = ad;
        ad.setFullScreenContentCallback(new RewardedCallback91(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        this.owner.rewardedAd = null;
    }
}
