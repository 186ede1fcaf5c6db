package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela76;

/**
 * Stores a loaded rewarded ad on Levela76.rewardedAd and clears that field when loading fails.
 */
public final class Levela76RewardLoader extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
   public final Levela76 level;

   public Levela76RewardLoader(Levela76 level) {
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
   }
}
