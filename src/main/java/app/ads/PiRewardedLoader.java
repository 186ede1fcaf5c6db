package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela47;

/**
 * Rewarded-ad load callback of Levela47: keeps the loaded ad in the level's rewardAd, or clears
 * that field when the load fails.
 */
public final class PiRewardedLoader extends RewardedAdLoadCallback {
    public final Levela47 level;

    public PiRewardedLoader(Levela47 level) {
        this.level = level;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        this.level.rewardAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.level.rewardAd = null;
    }
}
