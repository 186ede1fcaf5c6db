/*
 * Handles a rewarded ad load for Levela38. On success the ad is stored in rewardedAd and given a
 * RewardedCallback38, which empties the slot when the ad closes or fails to show. A failed load
 * also sets the slot to null.
 */
package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela38;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoader38 extends RewardedAdLoadCallback {
    public final Levela38 owner;

    public RewardedLoader38(Levela38 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(RewardedAd obj) {
        RewardedAd ad = (RewardedAd) obj;
        this.owner.rewardedAd = ad;
        ad.setFullScreenContentCallback(new RewardedCallback38(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        this.owner.rewardedAd = null;
    }
}
