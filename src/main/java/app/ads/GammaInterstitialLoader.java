package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela4;

/**
 * Stores a loaded interstitial ad on Levela4.interstitialAd and attaches its close callback; a
 * failed load is only logged.
 */
public final class GammaInterstitialLoader extends InterstitialAdLoadCallback {
   public final Levela4 level;

   public GammaInterstitialLoader(Levela4 level) {
      this.level = level;
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      this.level.interstitialAd = ad;
      ad.setFullScreenContentCallback(new GammaInterstitialCallback(this));
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      Log.e("Error load", error.toString());
   }
}
