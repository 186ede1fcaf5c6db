/*
 * Interstitial-ad load callback for Levela31: a loaded ad is stored in the level's interstitialAd
 * field and gets its full-screen callback, while a failed load is only logged.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela31;

public final class AdLoadCallback31 extends InterstitialAdLoadCallback {

    public final Levela31 owner;

    public AdLoadCallback31(Levela31 level) {
        this.owner = level;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        // interstitialAd is left untouched here, so an ad stored by an earlier load survives a
        // later failed load.
        Log.e("Error load", err.toString());
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAd loadedAd = (InterstitialAd) ad;
        this.owner.interstitialAd = loadedAd;
        // FullScreenCallback31 clears interstitialAd again when the ad is dismissed.
        loadedAd.setFullScreenContentCallback(new FullScreenCallback31(this));
    }
}
