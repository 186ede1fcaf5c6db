/*
 * Handles the outcome of an interstitial ad load for a Levela45 instance. A failed load is only
 * logged with the error's text. A loaded ad is stored in the holder's interstitialAd, and an
 * AdDismissCallbackL7 built with this loader becomes its full-screen content callback.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela45;

public final class LoadedAdLoaderTwo extends InterstitialAdLoadCallback {

    public final Levela45 holder;

    public LoadedAdLoaderTwo(Levela45 fragment) {
        super();
        this.holder = fragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Error load", loadAdError.toString());
    }

    @Override
    public void onAdLoaded(InterstitialAd o) {
        InterstitialAd interstitialAd = (InterstitialAd) o;

        InterstitialAd loadedAd = interstitialAd;
        this.holder.interstitialAd = loadedAd;

        AdDismissCallbackL7 closeListener = new AdDismissCallbackL7(this);
        interstitialAd.setFullScreenContentCallback(closeListener);
    }
}
