/*
 * Takes the result of an interstitial load for a Levela79. A loaded ad is stored in the level's
 * interstitialAd and given an InterstitialCallback79, and a failed load is only logged.
 */
package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela79;

public final class InterstitialLoader79 extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final Levela79 level;

    public InterstitialLoader79(Levela79 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        Log.e("Error load", adError.toString());
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
        com.google.android.gms.ads.interstitial.InterstitialAd interstitial = ad;
        level.interstitialAd = interstitial;
        // The callback is handed this loader, whose level field is the Levela79 now holding the
        // ad.
        interstitial.setFullScreenContentCallback(new InterstitialCallback79(this));
    }
}
