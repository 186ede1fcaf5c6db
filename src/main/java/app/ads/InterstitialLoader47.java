/*
 * Takes the outcome of an interstitial load for a Levela47. A loaded ad is kept in the level's
 * interstitialAd with an InterstitialCallback47 attached, and a failed load only produces a log
 * entry.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela47;

public final class InterstitialLoader47 extends InterstitialAdLoadCallback {
    public final Levela47 level;

    public InterstitialLoader47(Levela47 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The level keeps any interstitialAd it already had, since nothing is cleared on this
        // path.
        Log.e("Error load", adError.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAd interstitial = (InterstitialAd) ad;
        level.interstitialAd = interstitial;
        interstitial.setFullScreenContentCallback(new InterstitialCallback47(this));
    }
}
