/*
 * Receives the result of loading an interstitial for a Levela1 screen. On success the ad is kept
 * on the screen and wired to a full-screen callback built from this loader.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela1;

public final class InterstitialLoadCallback08 extends InterstitialAdLoadCallback {
    public final Levela1 owner;

    public InterstitialLoadCallback08(Levela1 levela1) {
        this.owner = levela1;
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
        // A newer successful load overwrites any ad stored by an earlier one.
        this.owner.interstitialAd = interstitialAd;
        // Attached after the field is set; AdShowCallback10 gets this loader, whose public owner
        // field leads back to the screen.
        interstitialAd.setFullScreenContentCallback(new AdShowCallback10(this));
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
