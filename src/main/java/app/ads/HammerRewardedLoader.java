package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela35;

/**
 * Stores a loaded rewarded ad on Levela35.mRewardedAd and clears that field when loading fails.
 */
public final class HammerRewardedLoader extends RewardedAdLoadCallback {
   public final Levela35 level;

   public HammerRewardedLoader(Levela35 level) {
      this.level = level;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      this.level.mRewardedAd = null;
   }

   @Override
   public final void onAdLoaded(RewardedAd ad) {
      this.level.mRewardedAd = ad;
   }
}
