/*
 * Stores a freshly loaded interstitial on a Levela30 and attaches the InterstitialCallback30 that
 * nulls that same field on dismiss; a failed load is only logged.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela30;

public final class InterstitialLoader30 extends InterstitialAdLoadCallback {
    public final Levela30 level;

    public InterstitialLoader30(Levela30 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Leaves level.interstitialAd unchanged, so a previously loaded ad is still usable after a
        // failed reload.
        Log.e("Error load", adError.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAd interstitial = (InterstitialAd) ad;
        level.interstitialAd = interstitial;
        // InterstitialCallback30 gets this loader and clears level.interstitialAd through it once
        // the ad is dismissed.
        interstitial.setFullScreenContentCallback(new InterstitialCallback30(this));
    }
}
