/*
 * Takes the outcome of an interstitial load for a Levela20: success stores the ad on the level and
 * hands it an InterstitialCallback20, and failure writes the error to the log under "Error load".
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

public final class InterstitialLoader20 extends InterstitialAdLoadCallback {
    public final com.valvono.findandspellkhdev.LevelsIn.Levela20 level;

    public InterstitialLoader20(com.valvono.findandspellkhdev.LevelsIn.Levela20 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.e("Error load", adError.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAd interstitial = (InterstitialAd) ad;
        level.interstitialAd = interstitial;
        // The callback is given this loader, whose public level field points at the same Levela20
        // that now holds the ad.
        interstitial.setFullScreenContentCallback(new InterstitialCallback20(this));
    }
}
