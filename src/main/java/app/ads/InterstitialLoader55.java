/*
 * Handles an interstitial load for a Levela55. The ad is stored in the level's field named intel
 * and given an AdCloseListenerTwenty, and a failure is only logged.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela55;

public final class InterstitialLoader55 extends InterstitialAdLoadCallback {
   public final Levela55 level;

   public InterstitialLoader55(Levela55 level) {
      this.level = level;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      Log.e("Error load", error.toString());
   }

   @Override
   public final void onAdLoaded(InterstitialAd result) {
      InterstitialAd ad = (InterstitialAd)result;
      // For this level the field is intel, not interstitialAd, so code showing the ad must read
      // intel.
      this.level.intel = ad;
      ad.setFullScreenContentCallback(new AdCloseListenerTwenty(this));
   }
}
