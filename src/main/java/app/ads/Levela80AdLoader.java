/*
 * Load callback for Levela80's interstitial ad. On success it stores the ad on the level and
 * attaches a FullScreenCallback80 built from this loader; on failure it only logs the error under
 * "Error load".
 */
package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela80;

public final class Levela80AdLoader extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final Levela80 owner;

    public Levela80AdLoader(Levela80 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadError) {
        // interstitialAd is left untouched, so an earlier ad stays in place.
        Log.e("Error load", loadError.toString());
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd object) {
        com.google.android.gms.ads.interstitial.InterstitialAd ad = object;
        this.owner.interstitialAd = ad;
        ad.setFullScreenContentCallback(new FullScreenCallback80(this));
    }
}
