/*
 * Full-screen event callback for an interstitial. It is built around an InterstitialLoader3 whose
 * level field holds the ad reference to drop.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only onAdDismissedFullScreenContent() has a body: it nulls the level's interstitialAd through the
 * loader.
 */
public final class InterstitialCallback3 extends FullScreenContentCallback {
   /**
    * Final and set once; it is the only route to the level.
    */
   public final InterstitialLoader3 loader;

   public InterstitialCallback3(InterstitialLoader3 loader) {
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
      // Both loader and loader.level must be non-null at dismissal, or this throws
      // NullPointerException. No other event clears the field.
      this.loader.level.interstitialAd = null;
   }

   @Override
   public final void onAdImpression() {
   }
}
