package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela99;

/**
 * Stores a loaded rewarded ad on Levela99.rewardedAd and clears that field when loading fails.
 */
public final class RewardedAdLoader extends RewardedAdLoadCallback {
    public final Levela99 level;

    public RewardedAdLoader(Levela99 level) {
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
