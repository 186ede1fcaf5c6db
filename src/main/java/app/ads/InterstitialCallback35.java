/*
 * Full-screen event callback for an interstitial. It is built around an InterstitialLoader35 whose
 * level stores the ad in a field named mInterstitialAd.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only onAdDismissedFullScreenContent() has a body: it nulls the level's interstitialAd through the
 * loader.
 */
public final class InterstitialCallback35 extends FullScreenContentCallback {
   /**
    * Final and set once; it is the only route to the level.
    */
   public final InterstitialLoader35 loader;

   public InterstitialCallback35(InterstitialLoader35 loader) {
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
      // The field cleared here is mInterstitialAd. Both loader and loader.level must be non-null
      // at dismissal, or this throws NullPointerException.
      this.loader.level.mInterstitialAd = null;
   }

   @Override
   public final void onAdImpression() {
   }
}
