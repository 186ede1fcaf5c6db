package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both onAdFailedToShowFullScreenContent() and onAdDismissedFullScreenContent() null the level's
 * rewardedAd, so either callback releases the held ad.
 */
public final class RewardedCallback98 extends FullScreenContentCallback {
   public final RewardedLoader98 loader;

   public RewardedCallback98(RewardedLoader98 loader) {
      this.loader = loader;
   }

   @Override
   public final void onAdShowedFullScreenContent() {
   }

   @Override
   public final void onAdClicked() {
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      // Same clearing as onAdDismissedFullScreenContent(), so the ad is released whichever of the
      // two runs.
      this.loader.level.rewardedAd = null;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      this.loader.level.rewardedAd = null;
   }

   @Override
   public final void onAdImpression() {
   }
}
