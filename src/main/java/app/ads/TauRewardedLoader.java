package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela42;

/**
 * Rewarded-ad load callback of Levela42: keeps the loaded ad in the level's rewardedAd, or
 * clears that field when the load fails.
 */
public final class TauRewardedLoader extends RewardedAdLoadCallback {
    public final Levela42 level;

    public TauRewardedLoader(Levela42 level) {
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
