/*
 * Load callback for a Levela26 rewarded ad that keeps level.rewardAd matched to the outcome of the
 * latest load.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela26;

/**
 * Stores a loaded rewarded ad on Levela26.rewardAd and clears that field when loading fails.
 */
public final class BetaRewardedLoader extends RewardedAdLoadCallback {
   public final Levela26 level;

   public BetaRewardedLoader(Levela26 level) {
      this.level = level;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      // After a failed load the field is empty, even if an earlier load had succeeded.
      this.level.rewardAd = null;
   }

   @Override
   public final void onAdLoaded(RewardedAd ad) {
      this.level.rewardAd = ad;
      // The attached callback is given this loader, so it can reach level through the public
      // field.
      ad.setFullScreenContentCallback(new BetaRewardedCallback(this));
   }
}
