/*
 * Load callback for a Levela8 rewarded ad that keeps level.rewardedAd matched to the outcome of
 * the latest load.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela8;

/**
 * Stores a loaded rewarded ad on Levela8.rewardedAd and clears that field when loading fails.
 */
public final class EtaRewardedLoader extends RewardedAdLoadCallback {
   public final Levela8 level;

   public EtaRewardedLoader(Levela8 level) {
      this.level = level;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      // After a failed load the field is empty, even if an earlier load had succeeded.
      this.level.rewardedAd = null;
   }

   @Override
   public final void onAdLoaded(RewardedAd ad) {
      this.level.rewardedAd = ad;
      // The attached callback is given this loader, so it can reach level through the public
      // field.
      ad.setFullScreenContentCallback(new EtaRewardedCallback(this));
   }
}
