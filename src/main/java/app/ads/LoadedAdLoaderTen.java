/*
 * Handles the outcome of an interstitial ad load for a Levela46 instance. A failed load is only
 * logged; a loaded ad is stored in the holder's interstitialAd and given an AdCloseListenerEleven,
 * which keeps this loader and reaches the field through owner.holder.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela46;

public final class LoadedAdLoaderTen extends InterstitialAdLoadCallback {

    public final Levela46 holder;

    public LoadedAdLoaderTen(Levela46 fragment) {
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

        // AdCloseListenerEleven later nulls interstitialAd, but only when the ad is dismissed.
        AdCloseListenerEleven closeListener = new AdCloseListenerEleven(this);
        ad.setFullScreenContentCallback(closeListener);
    }
}
