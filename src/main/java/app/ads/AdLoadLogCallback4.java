/*
 * Receives the outcome of an interstitial ad load for the Levela42 screen: a loaded ad is stored
 * in interstitialAd and given an AdDismissCallback15 listener, which nulls that field once the ad
 * is closed; a failed load is only logged.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela42;

public final class AdLoadLogCallback4 extends InterstitialAdLoadCallback {

    public final Levela42 owner;

    public AdLoadLogCallback4(Levela42 owner) {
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
                new AdDismissCallback15(this));
    }

}
