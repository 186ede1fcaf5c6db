/*
 * Handles an interstitial ad load for the Levela91 screen. It stores a loaded ad in the screen's
 * interstitialAd field and attaches a new InterstitialCallbackH that receives this loader.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela91;

public final class AdLoadCallbackJh extends InterstitialAdLoadCallback {

    public final Levela91 levelScreen;

    public AdLoadCallbackJh(Levela91 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onAdLoaded(InterstitialAd loaded) {
        InterstitialAd interstitialAd = (InterstitialAd) loaded;
        levelScreen.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialCallbackH(this));
    }

    /**
     * Nothing is cleared on failure; the error text is logged under the tag "Error load" and the
     * previous interstitialAd stays.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("Error load", error.toString());
    }
}
