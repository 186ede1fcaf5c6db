/*
 * Handles the outcome of an interstitial ad load for a Levela10 instance, storing a loaded ad in
 * its mInterstitialAd field and only logging a failure. The same Levela10 type also receives
 * rewarded ads through ShowableAdLoaderThree, which writes its separate rewardedAd field instead.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela10;

public final class LoadedAdLoaderEleven extends InterstitialAdLoadCallback {

    public final Levela10 holder;

    public LoadedAdLoaderEleven(Levela10 fragment) {
        super();
        this.holder = fragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Error load", loadAdError.toString());
    }

    @Override
    public void onAdLoaded(InterstitialAd o) {
        InterstitialAd ad = (InterstitialAd) o;

        InterstitialAd loadedAd = ad;
        // AdCloseListenerThirteen clears exactly this mInterstitialAd field when the ad is
        // dismissed.
        this.holder.mInterstitialAd = loadedAd;

        // AdCloseListenerThirteen later nulls interstitialAd, but only when the ad is dismissed.
        AdCloseListenerThirteen closeListener = new AdCloseListenerThirteen(this);
        ad.setFullScreenContentCallback(closeListener);
    }
}
