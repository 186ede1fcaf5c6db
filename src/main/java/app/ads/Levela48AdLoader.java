/*
 * Load callback for Levela48's interstitial ad. On success it stores the ad on the level and
 * attaches a FullScreenCallback52 built from this loader; on failure it only logs the error under
 * "Error load".
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela48;

public final class Levela48AdLoader extends InterstitialAdLoadCallback {
    public final Levela48 owner;

    public Levela48AdLoader(Levela48 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        // interstitialAd is left untouched, so an ad stored by an earlier load stays in place.
        Log.e("Error load", loadError.toString());
    }

    @Override
    public void onAdLoaded(InterstitialAd object) {
        InterstitialAd ad = (InterstitialAd) object;
        this.owner.interstitialAd = ad;
        ad.setFullScreenContentCallback(new FullScreenCallback52(this));
    }
}
