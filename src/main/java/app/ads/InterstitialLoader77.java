/*
 * Handles an interstitial ad load for Levela77. A loaded ad is first stored in the level's
 * interstitialAd field, then given an AdShowCallback12, constructed with this loader, as its
 * full-screen callback.
 */
package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela77;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoader77 extends InterstitialAdLoadCallback {
    public final Levela77 owner;

    public InterstitialLoader77(Levela77 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd ad = (InterstitialAd) obj;
        this.owner.interstitialAd = ad;
        ad.setFullScreenContentCallback(new AdShowCallback12(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        // Failure is only logged, and interstitialAd keeps whatever it already held.
        Log.e("Error load", loadError.toString());
    }
}
