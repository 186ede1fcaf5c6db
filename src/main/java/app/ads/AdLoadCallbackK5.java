/*
 * Handles an interstitial ad load for Levela38. The loaded ad is written to the screen's
 * interstitialAd and gets a new InterstitialCallback38 constructed with this loader.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela38;

public final class AdLoadCallbackK5 extends InterstitialAdLoadCallback {

    public final Levela38 levelScreen;

    public AdLoadCallbackK5(Levela38 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onAdLoaded(InterstitialAd loaded) {
        InterstitialAd interstitialAd = (InterstitialAd) loaded;
        levelScreen.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback38(this));
    }

    /**
     * Failure only logs the error and leaves interstitialAd unchanged, unlike the rewarded
     * loaders, which null their field.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("Error load", error.toString());
    }
}
