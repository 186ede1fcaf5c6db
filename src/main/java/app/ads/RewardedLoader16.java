/*
 * Load callback for Levela16's rewarded ad. Success stores the ad in rewardedAd and attaches a
 * RewardedCallback16, which clears the field after dismissal or a failed show.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela16;

public final class RewardedLoader16 extends RewardedAdLoadCallback {
   public final Levela16 level;

   public RewardedLoader16(Levela16 level) {
      this.level = level;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      // A failure also clears any ad stored earlier, so the field is null after a failed load.
      this.level.rewardedAd = null;
   }

   @Override
   public final void onAdLoaded(RewardedAd result) {
      RewardedAd ad = (RewardedAd)result;
      this.level.rewardedAd = ad;
      ad.setFullScreenContentCallback(new RewardedCallback16(this));
   }
}
