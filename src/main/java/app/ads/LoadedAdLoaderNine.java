/*
 * Handles the outcome of an interstitial ad load for a Levela41 instance, storing a loaded ad in
 * its interstitialAd and only logging a failure. Levela41 also receives rewarded ads through
 * ShowableAdLoaderTwo, which writes its rewardedAd field instead.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela41;

public final class LoadedAdLoaderNine extends InterstitialAdLoadCallback {

    public final Levela41 holder;

    public LoadedAdLoaderNine(Levela41 fragment) {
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

        // AdCloseListenerTen later nulls interstitialAd, but only when the ad is dismissed.
        AdCloseListenerTen closeListener = new AdCloseListenerTen(this);
        ad.setFullScreenContentCallback(closeListener);
    }
}
