package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela40;

/**
 * Rewarded-ad load callback of Levela40: keeps the loaded ad in the level's rewardedAd, or
 * clears that field when the load fails.
 */
public final class OmicronRewardedLoader extends RewardedAdLoadCallback {
    public final Levela40 level;

    public OmicronRewardedLoader(Levela40 level) {
        this.level = level;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        this.level.rewardedAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.level.rewardedAd = null;
    }
}
