/*
 * Handles the outcome of an interstitial ad load for a Levela73 instance, with the ad SDK types
 * written out in full. A failed load is only logged. A loaded ad is stored in the holder's
 * interstitialAd and gets an AdDismissCallbackLd, constructed with this loader, as its full-screen
 * content callback.
 */
package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela73;

public final class LoadedAdLoaderThree extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {

    public final Levela73 holder;

    public LoadedAdLoaderThree(Levela73 fragment) {
        super();
        this.holder = fragment;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        Log.e("Error load", loadAdError.toString());
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd o) {
        com.google.android.gms.ads.interstitial.InterstitialAd ad = o;

        com.google.android.gms.ads.interstitial.InterstitialAd loadedAd = ad;
        this.holder.interstitialAd = loadedAd;

        AdDismissCallbackLd closeListener = new AdDismissCallbackLd(this);
        ad.setFullScreenContentCallback(closeListener);
    }
}
