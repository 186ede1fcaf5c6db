package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both onAdFailedToShowFullScreenContent() and onAdDismissedFullScreenContent() null the level's
 * rewardedAd; the remaining three callbacks do nothing.
 */
public final class RewardedCallback79 extends FullScreenContentCallback {
   public final RewardedLoader79 loader;

   public RewardedCallback79(RewardedLoader79 loader) {
      this.loader = loader;
   }

   @Override
   public final void onAdImpression() {
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      // Same clearing as onAdDismissedFullScreenContent(), so the ad is released whichever of the
      // two runs.
      this.loader.level.rewardedAd = null;
   }

   @Override
   public final void onAdClicked() {
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      this.loader.level.rewardedAd = null;
   }

   @Override
   public final void onAdShowedFullScreenContent() {
   }
}
