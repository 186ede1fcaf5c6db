/*
 * Load callback for a Levela26 interstitial: on success it stores the ad on the level, and on
 * failure it writes the error to the Android log.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela26;

/**
 * Stores a loaded interstitial ad on Levela26.interstitialAd; a failed load is only logged.
 */
public final class BetaInterstitialLoader extends InterstitialAdLoadCallback {
   public final Levela26 level;

   public BetaInterstitialLoader(Levela26 level) {
      this.level = level;
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      // No full-screen callback is attached here, so nothing in this class resets the field after
      // the ad is shown.
      this.level.interstitialAd = ad;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      // A failure leaves level.interstitialAd as it was.
      Log.e("Error load", error.toString());
   }
}
