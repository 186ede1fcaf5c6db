package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela21;

/**
 * Stores a loaded rewarded ad on Levela21.rewardedAd and clears that field when loading fails.
 */
public final class IotaRewardedLoader extends RewardedAdLoadCallback {
    public final Levela21 level;

    public IotaRewardedLoader(Levela21 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.level.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        this.level.rewardedAd = ad;
    }
}
