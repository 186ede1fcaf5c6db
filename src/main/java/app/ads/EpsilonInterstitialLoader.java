/*
 * Handles the outcome of loading an interstitial for a Levela70 screen. On success it hands the
 * ad's full-screen events to a callback that reaches back through this loader.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela70;

/**
 * Stores each loaded interstitial in Levela70.interstitialAd and attaches
 * EpsilonInterstitialCallback; a failed load only logs.
 */
public final class EpsilonInterstitialLoader extends InterstitialAdLoadCallback {
    public final Levela70 level;

    public EpsilonInterstitialLoader(Levela70 level) {
        this.level = level;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The ad is stored first and the callback attached second. A newer load overwrites any
        // earlier ad kept on the level.
        level.interstitialAd = ad;
        ad.setFullScreenContentCallback(new EpsilonInterstitialCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // On failure the error is logged and level.interstitialAd keeps its previous value.
        Log.e("Error load", error.toString());
    }
}
