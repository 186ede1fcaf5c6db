package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela93;

/**
 * Stores each loaded interstitial on Levela93.interstitialAd and attaches
 * AlphaInterstitialCallback,
 * which clears it on dismiss; a failure is only logged.
 */
public final class AlphaInterstitialLoader extends InterstitialAdLoadCallback {
    public final Levela93 level;

    public AlphaInterstitialLoader(Levela93 level) {
        this.level = level;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Error load", loadAdError.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.level.interstitialAd = ad;
        ad.setFullScreenContentCallback(new AlphaInterstitialCallback(this));
    }
}
