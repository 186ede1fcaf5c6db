/*
 * Load callback for Levela60's interstitial. On success it stores the ad in interstitialAd and
 * attaches an InterstitialCallback60 that is given this loader. On failure it only logs the error.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.valvono.findandspellkhdev.LevelsIn.Levela60;

public final class InterstitialLoader60 extends InterstitialAdLoadCallback {
    public final Levela60 level;

    public InterstitialLoader60(Levela60 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The level's interstitialAd is left unchanged, so an ad stored by an earlier load
        // survives this failure.
        Log.e("Error load", adError.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAd interstitial = (InterstitialAd) ad;
        level.interstitialAd = interstitial;
        // The callback is attached right after storing, before the level can show the ad.
        interstitial.setFullScreenContentCallback(new InterstitialCallback60(this));
    }
}
