/*
 * Handles an interstitial ad load for Levela23. A loaded ad is first stored in the level's
 * interstitialAd field, then given an AdShowCallback16, constructed with this loader, as its
 * full-screen callback.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela23;

public final class InterstitialLoader23 extends InterstitialAdLoadCallback {
    public final Levela23 owner;

    public InterstitialLoader23(Levela23 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd ad = (InterstitialAd) obj;
        this.owner.interstitialAd = ad;
        ad.setFullScreenContentCallback(new AdShowCallback16(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        // Failure is only logged, and interstitialAd keeps whatever it already held.
        Log.e("Error load", loadError.toString());
    }
}
