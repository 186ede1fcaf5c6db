package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela75;

/**
 * Stores a loaded rewarded ad on Levela75.rewardedAd and clears that field when loading fails.
 */
public final class ZetaRewardedLoader extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
   public final Levela75 level;

   public ZetaRewardedLoader(Levela75 level) {
      this.level = level;
   }

   @Override
   public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
      // A failed load leaves no earlier ad in the field.
      this.level.rewardedAd = null;
   }

   @Override
   public final void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
      this.level.rewardedAd = ad;
      ad.setFullScreenContentCallback(new ZetaRewardedCallback(this));
   }
}
