/*
 * Puts a loaded interstitial on Levela33 and gives it a new AdDismissCallbackK4 built with this
 * loader, which later reads levelScreen to clear interstitialAd on dismissal.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela33;

public final class AdLoadCallbackL4 extends InterstitialAdLoadCallback {

    public final Levela33 levelScreen;

    public AdLoadCallbackL4(Levela33 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onAdLoaded(InterstitialAd loaded) {
        InterstitialAd interstitialAd = (InterstitialAd) loaded;
        levelScreen.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdDismissCallbackK4(this));
    }

    /**
     * Failure writes nothing to the screen; the error is logged under "Error load" and any earlier
     * interstitialAd remains.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("Error load", error.toString());
    }
}
