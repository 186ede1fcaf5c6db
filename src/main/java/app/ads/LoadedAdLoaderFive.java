/*
 * Handles the outcome of an interstitial ad load for a Levela2 instance. A failed load is logged
 * under the tag "Error load" and changes nothing. A loaded ad goes into the holder's
 * interstitialAd, and an AdDismissCallbackM1 built with this loader becomes its full-screen
 * content callback.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela2;

public final class LoadedAdLoaderFive extends InterstitialAdLoadCallback {

    public final Levela2 holder;

    public LoadedAdLoaderFive(Levela2 fragment) {
        super();
        this.holder = fragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Error load", loadAdError.toString());
    }

    @Override
    public void onAdLoaded(InterstitialAd o) {
        InterstitialAd ad = (InterstitialAd) o;

        InterstitialAd loadedAd = ad;
        this.holder.interstitialAd = loadedAd;

        AdDismissCallbackM1 closeListener = new AdDismissCallbackM1(this);
        ad.setFullScreenContentCallback(closeListener);
    }
}
