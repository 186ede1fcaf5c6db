/*
 * Handles an interstitial ad load for Levela24. A loaded ad is first stored in the level's
 * interstitialAd field, then given an InterstitialCallback24 built from this loader, which nulls
 * the field again when the ad is dismissed.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela24;

public final class InterstitialLoader24 extends InterstitialAdLoadCallback {
    public final Levela24 owner;

    public InterstitialLoader24(Levela24 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd ad = (InterstitialAd) obj;
        this.owner.interstitialAd = ad;
        ad.setFullScreenContentCallback(new InterstitialCallback24(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        // Failure is only logged, and interstitialAd keeps whatever it already held.
        Log.e("Error load", loadError.toString());
    }
}
