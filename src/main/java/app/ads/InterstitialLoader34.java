/*
 * Handles an interstitial load for a Levela34. A loaded ad is saved in the level's interstitialAd
 * and given an AdCloseListenerEighteen built from this loader, while errors are only logged.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela34;

public final class InterstitialLoader34 extends InterstitialAdLoadCallback {
   public final Levela34 level;

   public InterstitialLoader34(Levela34 level) {
      this.level = level;
   }

   @Override
   public final void onAdLoaded(InterstitialAd result) {
      InterstitialAd ad = (InterstitialAd)result;
      this.level.interstitialAd = ad;
      // The listener takes this loader, whose level field refers to the Levela34 that now holds
      // the ad.
      ad.setFullScreenContentCallback(new AdCloseListenerEighteen(this));
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      Log.e("Error load", error.toString());
   }
}
