/*
 * Handles an interstitial load for a Levela83. A loaded ad goes into the level's mInterstitialAd
 * field and gets an InterstitialCallback83, while a failure is only logged.
 */
package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela83;

public final class InterstitialLoader83 extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
   public final Levela83 level;

   public InterstitialLoader83(Levela83 level) {
      this.level = level;
   }

   @Override
   public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
      Log.e("Error load", error.toString());
   }

   @Override
   public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd result) {
      com.google.android.gms.ads.interstitial.InterstitialAd ad = result;
      // This level uses mInterstitialAd rather than interstitialAd, so readers of the ad must use
      // that name.
      this.level.mInterstitialAd = ad;
      ad.setFullScreenContentCallback(new InterstitialCallback83(this));
   }
}
