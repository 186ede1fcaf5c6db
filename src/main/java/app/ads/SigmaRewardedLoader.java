/*
 * Load callback for Levela66's rewarded ad. A successful load stores the ad and a failed one sets
 * the field to null, so the field reflects the latest load.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.valvono.findandspellkhdev.LevelsIn.Levela66;

/**
 * Stores each loaded rewarded ad in Levela66.rewardedAd; a failed load clears the field.
 */
public final class SigmaRewardedLoader extends RewardedAdLoadCallback {
    public final Levela66 level;

    public SigmaRewardedLoader(Levela66 level) {
        this.level = level;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        // No full-screen callback is attached, so showing the ad does not clear the field through
        // this class.
        level.rewardedAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        level.rewardedAd = null;
    }
}
