/*
 * Load callback for Levela13's interstitial ad. On success it stores the ad on the level and hangs
 * a FullScreenCallbackC0 on it; on failure it only logs the error under the tag "Error load".
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela13;

public final class Levela13AdLoader extends InterstitialAdLoadCallback {
    public final Levela13 owner;

    public Levela13AdLoader(Levela13 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        Log.e("Error load", loadError.toString());
    }

    @Override
    public void onAdLoaded(InterstitialAd object) {
        InterstitialAd ad = (InterstitialAd) object;
        this.owner.interstitialAd = ad;
        // The listener gets this loader rather than the level and reaches Levela13 as owner.owner.
        ad.setFullScreenContentCallback(new FullScreenCallbackC0(this));
    }
}
