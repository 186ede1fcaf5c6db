/*
 * Handles an interstitial load for a Levela35. Unlike most levels here, the ad is stored in the
 * field mInterstitialAd, and it gets an InterstitialCallback35 for full-screen events.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoader35 extends InterstitialAdLoadCallback {
    public final com.valvono.findandspellkhdev.LevelsIn.Levela35 level;

    public InterstitialLoader35(com.valvono.findandspellkhdev.LevelsIn.Levela35 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // A failure only logs and leaves mInterstitialAd as it was.
        Log.e("Error load", adError.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAd interstitial = (InterstitialAd) ad;
        // The ad goes into mInterstitialAd, not interstitialAd, so code working on this level must
        // read that field.
        level.mInterstitialAd = interstitial;
        interstitial.setFullScreenContentCallback(new InterstitialCallback35(this));
    }
}
