/*
 * Load callback for Levela95's interstitial ad, kept apart from Levela95RewardLoader, which fills
 * rewardedAd. On success it stores the ad and attaches a FullScreenCallbackCi; on failure it only
 * logs the error.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela95;

public final class Levela95AdLoader extends InterstitialAdLoadCallback {
    public final Levela95 owner;

    public Levela95AdLoader(Levela95 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        Log.e("Error load", loadError.toString());
    }

    @Override
    public void onAdLoaded(InterstitialAd object) {
        InterstitialAd ad = (InterstitialAd) object;
        this.owner.interstitialAd = ad;
        // The listener gets this loader rather than the level and reaches Levela95 as owner.owner.
        ad.setFullScreenContentCallback(new FullScreenCallbackCi(this));
    }
}
