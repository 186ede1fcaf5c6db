/*
 * Receives the outcome of an interstitial load for one Levela9 instance and hands a loaded ad to
 * that level.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela9;

/**
 * Stores a loaded interstitial ad on Levela9.mInterstitialAd; a failed load is only logged.
 */
public final class InterstitialLoader9 extends InterstitialAdLoadCallback {
   public final Levela9 level;

   public InterstitialLoader9(Levela9 level) {
      this.level = level;
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      // No full-screen callback is attached, so this class never clears the field; a later
      // successful load overwrites it.
      this.level.mInterstitialAd = ad;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      // The level's field is left untouched, so an ad from an earlier load remains.
      Log.e("Error load", error.toString());
   }
}
