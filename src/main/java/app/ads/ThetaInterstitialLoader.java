/*
 * Load callback for Levela17's interstitial. A loaded ad is stored in level.interstitialAd, while
 * a failed load is only logged.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela17;

/**
 * Stores each loaded interstitial on Levela17.interstitialAd; a failure is only logged.
 */
public final class ThetaInterstitialLoader extends InterstitialAdLoadCallback {
    public final Levela17 level;

    public ThetaInterstitialLoader(Levela17 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Logs the error text under the tag "Error load". No field is reset, so an ad from an
        // earlier load stays in place.
        Log.e("Error load", loadAdError.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.level.interstitialAd = ad;
    }
}
