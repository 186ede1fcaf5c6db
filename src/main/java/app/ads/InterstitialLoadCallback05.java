/*
 * Receives the result of loading an interstitial for a Levela86 screen. On success the ad is kept
 * on the screen and wired to a full-screen callback built from this loader.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela86;

public final class InterstitialLoadCallback05 extends InterstitialAdLoadCallback {
    public final Levela86 owner;

    public InterstitialLoadCallback05(Levela86 levela86) {
        this.owner = levela86;
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
        // A newer successful load overwrites any ad stored by an earlier one.
        this.owner.interstitialAd = interstitialAd;
        // Attached after the field is set; AdShowCallback06 gets this loader, whose public owner
        // field leads back to the screen.
        interstitialAd.setFullScreenContentCallback(new AdShowCallback06(this));
    }

    /**
     * A failed load is only logged under tag "Error load"; owner.interstitialAd keeps whatever
     * value it held before.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Error load", loadAdError.toString());
    }
}
