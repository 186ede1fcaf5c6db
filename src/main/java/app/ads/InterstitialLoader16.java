/*
 * Handles the result of an interstitial load for one Levela16. A loaded ad is kept in the level's
 * interstitialAd and given an InterstitialCallback16 for its full-screen events, while a failure
 * is only logged.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela16;

public final class InterstitialLoader16 extends InterstitialAdLoadCallback {
    public final Levela16 level;

    public InterstitialLoader16(Levela16 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The level's field is not touched here, so an ad stored by an earlier load stays in
        // place.
        Log.e("Error load", adError.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAd interstitial = (InterstitialAd) ad;
        level.interstitialAd = interstitial;
        interstitial.setFullScreenContentCallback(new InterstitialCallback16(this));
    }
}
