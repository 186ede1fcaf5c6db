/*
 * Receives an interstitial load result for a Levela6. A loaded ad goes into the level's
 * interstitialAd with an AdCloseListenerTwentyOne attached, and a load error is only logged.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela6;

public final class InterstitialLoader6 extends InterstitialAdLoadCallback {
   public final Levela6 level;

   public InterstitialLoader6(Levela6 level) {
      this.level = level;
   }

   @Override
   public final void onAdLoaded(InterstitialAd result) {
      InterstitialAd ad = (InterstitialAd)result;
      this.level.interstitialAd = ad;
      // The listener takes this loader, whose level field points at the same Levela6 just
      // assigned.
      ad.setFullScreenContentCallback(new AdCloseListenerTwentyOne(this));
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      Log.e("Error load", error.toString());
   }
}
