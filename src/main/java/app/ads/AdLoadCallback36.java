/*
 * Interstitial-ad load callback for Levela36 that stores a loaded ad in the level's interstitialAd
 * field and only logs a failed load.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela36;

public final class AdLoadCallback36 extends InterstitialAdLoadCallback {

    public final Levela36 owner;

    public AdLoadCallback36(Levela36 level) {
        this.owner = level;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        // The field is not cleared on failure, so an earlier ad stays stored.
        Log.e("Error load", err.toString());
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAd loadedAd = (InterstitialAd) ad;
        this.owner.interstitialAd = loadedAd;
        // Full-screen events go to AdDismissCallback21, built with this loader.
        loadedAd.setFullScreenContentCallback(new AdDismissCallback21(this));
    }
}
