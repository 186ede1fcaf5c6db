/*
 * Handles the outcome of an interstitial ad load for a Levela29 instance. A failed load is only
 * logged with the error's text. A loaded ad is stored in the holder's interstitialAd, then an
 * AdDismissCallbackL3 built with this loader is set as its full-screen content callback.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela29;

public final class LoadedAdLoaderOne extends InterstitialAdLoadCallback {

    public final Levela29 holder;

    public LoadedAdLoaderOne(Levela29 fragment) {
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
        this.holder.interstitialAd = loadedAd;

        AdDismissCallbackL3 closeListener = new AdDismissCallbackL3(this);
        ad.setFullScreenContentCallback(closeListener);
    }
}
