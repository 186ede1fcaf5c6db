/*
 * Rewarded-ad load callback of Levela84: a successful load keeps the ad in the level's rewardedAd
 * and attaches RewardedCallback84, and a failed load nulls that field.
 */
package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela84;

public final class RewardedLoader84 extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    public final Levela84 level;

    public RewardedLoader84(Levela84 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        // Overwrites any ad held from an earlier load, so after a failure the level holds no ad.
        level.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd interstitialAd) {
        com.google.android.gms.ads.rewarded.RewardedAd interstitial = interstitialAd;
        level.rewardedAd = interstitial;
        // The callback gets this loader, so it can reach the same level through its level field.
        interstitial.setFullScreenContentCallback(new RewardedCallback84(this));
    }
}
