/*
 * Receives the outcome of an interstitial ad load for the Levela75 screen: a loaded ad is stored
 * in its interstitialAd field and given a full-screen listener built with this callback, while a
 * failed load is only logged.
 */
package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela75;

public final class AdLoadLogCallback1 extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {

    public final Levela75 owner;

    public AdLoadLogCallback1(Levela75 owner) {
        this.owner = owner;
    }


    // Logs the load error.
    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {

        Log.e("Error load", loadAdError.toString());
    }

    // Keeps the loaded ad and registers its callback.
    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
        owner.interstitialAd = ad;
        // The field is assigned first, so the listener can reach the same ad through this
        // callback's owner.
        owner.interstitialAd.setFullScreenContentCallback(
                new ChiAdCallback(this));
    }

}
