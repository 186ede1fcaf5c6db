/*
 * Receives the outcome of an interstitial load for one Levela61 instance. A loaded ad goes
 * straight into that level's field, and no full-screen callback is attached here.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela61;

/**
 * Stores each loaded interstitial in Levela61.interstitialAd; a failed load only logs.
 */
public final class InterstitialLoadCallback61 extends InterstitialAdLoadCallback {
    public final Levela61 level;

    public InterstitialLoadCallback61(Levela61 level) {
        this.level = level;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Overwrites any earlier ad, so the level keeps only the most recent successful load.
        level.interstitialAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // A null error would throw here.
        Log.e("Error load", error.toString());
    }
}
