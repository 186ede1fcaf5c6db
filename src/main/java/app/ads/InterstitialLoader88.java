/*
 * Completes an interstitial load for a Levela88. The ad is stored in the level's interstitialAd
 * with an InterstitialCallback88 built from this loader, and a load error only logs.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela88;

public final class InterstitialLoader88 extends InterstitialAdLoadCallback {
   public final Levela88 level;

   public InterstitialLoader88(Levela88 level) {
      this.level = level;
   }

   @Override
   public final void onAdLoaded(InterstitialAd result) {
      InterstitialAd ad = (InterstitialAd)result;
      this.level.interstitialAd = ad;
      ad.setFullScreenContentCallback(new InterstitialCallback88(this));
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      // A failed load leaves the level's interstitialAd as it was, so a prior ad is kept.
      Log.e("Error load", error.toString());
   }
}
