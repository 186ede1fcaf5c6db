/*
 * Rewarded-ad load callback of Levela46: a successful load keeps the ad in the level's rewardedAd
 * and attaches RewardedCallback46, and a failed load nulls that field.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela46;

public final class RewardedLoader46 extends RewardedAdLoadCallback {
    public final Levela46 level;

    public RewardedLoader46(Levela46 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Overwrites any ad held from an earlier load, so after a failure the level holds no ad.
        level.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd interstitialAd) {
        RewardedAd interstitial = (RewardedAd) interstitialAd;
        level.rewardedAd = interstitial;
        // The callback gets this loader, so it can reach the same level through its level field.
        interstitial.setFullScreenContentCallback(new RewardedCallback46(this));
    }
}
