/*
 * Receives an interstitial load result for a Levela25. The ad is placed in the level's
 * interstitialAd before its InterstitialCallback25 is attached, and a load error is only logged.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela25;

public final class InterstitialLoader25 extends InterstitialAdLoadCallback {
   public final Levela25 level;

   public InterstitialLoader25(Levela25 level) {
      this.level = level;
   }

   @Override
   public final void onAdLoaded(InterstitialAd result) {
      InterstitialAd ad = (InterstitialAd)result;
      this.level.interstitialAd = ad;
      // The callback is built with this loader, so the level it can reach is the same one just
      // assigned above.
      ad.setFullScreenContentCallback(new InterstitialCallback25(this));
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      Log.e("Error load", error.toString());
   }
}
