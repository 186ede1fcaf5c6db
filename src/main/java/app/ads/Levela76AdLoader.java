/*
 * Load callback for Levela76's interstitial ad. On success it stores the ad on the level and
 * attaches a FullScreenCallback76 built from this loader; on failure it only logs the error under
 * "Error load".
 */
package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela76;

public final class Levela76AdLoader extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final Levela76 owner;

    public Levela76AdLoader(Levela76 owner) {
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
        ad.setFullScreenContentCallback(new FullScreenCallback76(this));
    }
}
