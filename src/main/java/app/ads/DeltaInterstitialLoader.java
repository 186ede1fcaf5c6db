package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela56;

/**
 * Stores each loaded interstitial on Levela56.interstitialAd and attaches
 * DeltaInterstitialCallback,
 * which clears it on dismiss; a failure is only logged.
 */
public final class DeltaInterstitialLoader extends InterstitialAdLoadCallback {
    public final Levela56 level;

    public DeltaInterstitialLoader(Levela56 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Error load", loadAdError.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.level.interstitialAd = ad;
        ad.setFullScreenContentCallback(new DeltaInterstitialCallback(this));
    }
}
