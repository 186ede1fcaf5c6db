/*
 * Load callback for a rewarded ad on a Levela83 screen. It stores the loaded ad in the level's
 * mRewardedAd, or null on failure, and attaches an AdCloseListenerFifteen built from this loader.
 */
package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela83;

public final class RewardedLoader83 extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
   public final Levela83 level;

   public RewardedLoader83(Levela83 level) {
      this.level = level;
   }

   @Override
   public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
      this.level.mRewardedAd = null;
   }

   @Override
   public final void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd result) {
      com.google.android.gms.ads.rewarded.RewardedAd ad = result;
      this.level.mRewardedAd = ad;
      ad.setFullScreenContentCallback(new AdCloseListenerFifteen(this));
   }
}
