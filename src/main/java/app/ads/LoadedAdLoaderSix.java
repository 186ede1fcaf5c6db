/*
 * Handles the outcome of an interstitial ad load for a Levela69 instance. A failed load is only
 * logged; a loaded ad is stored in the holder's interstitialAd and given an AdCloseListenerFive,
 * which keeps this loader and reaches the field through owner.holder.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela69;

public final class LoadedAdLoaderSix extends InterstitialAdLoadCallback {

    public final Levela69 holder;

    public LoadedAdLoaderSix(Levela69 fragment) {
        super();
        this.holder = fragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Failure leaves interstitialAd untouched, so whatever it held before stays in place.
        Log.e("Error load", loadAdError.toString());
    }

    @Override
    public void onAdLoaded(InterstitialAd o) {
        InterstitialAd ad = (InterstitialAd) o;

        InterstitialAd loadedAd = ad;
        this.holder.interstitialAd = loadedAd;

        // AdCloseListenerFive later nulls interstitialAd, but only when the ad is dismissed.
        AdCloseListenerFive closeListener = new AdCloseListenerFive(this);
        ad.setFullScreenContentCallback(closeListener);
    }
}
