/*
 * Puts a loaded interstitial on Levela82 and attaches an AdDismissCallbackKf that clears
 * interstitialAd on dismissal. AdLoadCallbackJf fills the same screen's separate rewardedAd field.
 */
package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela82;

public final class AdLoadCallbackLf extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {

    public final Levela82 levelScreen;

    public AdLoadCallbackLf(Levela82 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loaded) {
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = loaded;
        levelScreen.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdDismissCallbackKf(this));
    }

    /**
     * Only logs on failure, so interstitialAd keeps its previous value.
     */
    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        Log.e("Error load", error.toString());
    }
}
