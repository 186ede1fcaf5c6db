/*
 * Load callback for Levela11's interstitial. On success it stores the ad in the level's
 * interstitialAd and attaches an InterstitialCallback11 that is built from this loader. On failure
 * it only logs the error.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela11;

public final class InterstitialLoader11 extends InterstitialAdLoadCallback {
    public final Levela11 level;

    public InterstitialLoader11(Levela11 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The level's interstitialAd is not touched here, so whatever it held before this load
        // stays in place.
        Log.e("Error load", adError.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAd interstitial = (InterstitialAd) ad;
        level.interstitialAd = interstitial;
        // The callback gets this loader, not the level, and the level stays reachable through the
        // public level field.
        interstitial.setFullScreenContentCallback(new InterstitialCallback11(this));
    }
}
