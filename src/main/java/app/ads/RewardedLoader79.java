/*
 * Load callback for Levela79's rewarded ad. Success stores the ad in rewardedAd and attaches a
 * RewardedCallback79 built from this loader. Failure sets the field to null.
 */
package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela79;

public final class RewardedLoader79 extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
   public final Levela79 level;

   public RewardedLoader79(Levela79 level) {
      this.level = level;
   }

   @Override
   public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
      // An ad stored by an earlier load is also dropped here.
      this.level.rewardedAd = null;
   }

   @Override
   public final void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd result) {
      com.google.android.gms.ads.rewarded.RewardedAd ad = result;
      this.level.rewardedAd = ad;
      ad.setFullScreenContentCallback(new RewardedCallback79(this));
   }
}
