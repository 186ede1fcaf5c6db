/*
 * Receives the outcome of an interstitial load for one Levela57 instance. A loaded ad is written
 * to that level with no full-screen callback attached.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela57;

/**
 * Stores each loaded interstitial on Levela57.interstitialAd; a failure is only logged.
 */
public final class Levela57AdLoader extends InterstitialAdLoadCallback {
    public final Levela57 level;

    public Levela57AdLoader(Levela57 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The level is not touched, so an ad from an earlier load stays in its field.
        Log.e("Error load", loadAdError.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Replaces any earlier ad; nothing here clears the field again.
        this.level.interstitialAd = ad;
    }
}
