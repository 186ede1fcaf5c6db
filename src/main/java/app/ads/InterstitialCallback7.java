/*
 * Full-screen callback for an interstitial that InterstitialLoader7 has stored on Levela7. Only
 * dismissal does anything: it sets the level's interstitialAd back to null.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Keeps its loader so onAdDismissedFullScreenContent() can reach the level's interstitialAd; every
 * other callback is empty.
 */
public final class InterstitialCallback7 extends FullScreenContentCallback {
   public final InterstitialLoader7 loader;

   public InterstitialCallback7(InterstitialLoader7 loader) {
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
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      // If showing fails, this does not run and the ad stays stored; only a completed dismissal
      // empties the field.
      this.loader.level.interstitialAd = null;
   }

   @Override
   public final void onAdImpression() {
   }
}
