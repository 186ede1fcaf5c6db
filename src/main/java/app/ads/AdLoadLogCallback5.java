/*
 * Receives the outcome of an interstitial ad load for the Levela99 screen: a loaded ad is stored
 * in interstitialAd and given an AdDismissCallback2 listener, which nulls that field once the ad
 * is closed; a failed load is only logged.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela99;

public final class AdLoadLogCallback5 extends InterstitialAdLoadCallback {

    public final Levela99 owner;

    public AdLoadLogCallback5(Levela99 owner) {
        this.owner = owner;
    }


    // Logs the load error.
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {

        // A failed load leaves interstitialAd as it was.
        Log.e("Error load", loadAdError.toString());
    }

    // Keeps the loaded ad and registers its callback.
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        owner.interstitialAd = (InterstitialAd) ad;
        owner.interstitialAd.setFullScreenContentCallback(
                new AdDismissCallback2(this));
    }

}
