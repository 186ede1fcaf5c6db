package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela80;

/**
 * Stores a loaded rewarded ad on Levela80.rewardAd and clears that field when loading fails.
 */
public final class Levela80RewardLoader extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
   public final Levela80 level;

   public Levela80RewardLoader(Levela80 level) {
      this.level = level;
   }

   @Override
   public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
      // A failed load leaves no earlier ad in the field.
      this.level.rewardAd = null;
   }

   @Override
   public final void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
      this.level.rewardAd = ad;
   }
}
