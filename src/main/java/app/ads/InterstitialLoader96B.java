/*
 * Handles an interstitial ad load for Levela96. A loaded ad is first stored in the level's
 * interstitialAd field, then given an InterstitialCallback96 built from this loader, which nulls
 * the field again when the ad is dismissed.
 */
package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela96;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoader96B extends InterstitialAdLoadCallback {
    public final Levela96 owner;

    public InterstitialLoader96B(Levela96 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd ad = (InterstitialAd) obj;
        this.owner.interstitialAd = ad;
        ad.setFullScreenContentCallback(new InterstitialCallback96(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        // Failure is only logged, and interstitialAd keeps whatever it already held.
        Log.e("Error load", loadError.toString());
    }
}
