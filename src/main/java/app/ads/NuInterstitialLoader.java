package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela84;

/**
 * Stores each loaded ad in Levela84.interstitialAd; a failed load clears nothing.
 */
public final class NuInterstitialLoader extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final Levela84 level;

    public NuInterstitialLoader(Levela84 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        Log.e("Error load", adError.toString());
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
        // No full-screen callback is attached here, so nothing in this class empties
        // interstitialAd after the ad is shown or closed, and each new load simply overwrites the
        // field.
        level.interstitialAd = ad;
    }
}
