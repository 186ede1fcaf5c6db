package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela91;

public final class AdLoadCallbackJh extends adload.LoadCallback {

    public final Levela91 levelScreen;

    public AdLoadCallbackJh(Levela91 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onLoaded(Object loaded) {
        // The cast throws ClassCastException if anything other than an interstitial arrives.
        adload.LoadedInterstitial interstitialAd = (adload.LoadedInterstitial) loaded;
        levelScreen.interstitialAd = interstitialAd;
        interstitialAd.setContentCallback(new InterstitialCallbackH(this));
    }

    @Override
    public final void onLoadFailed(adcore.LoadError error) {
        // A failed load is only logged; an interstitial stored earlier stays in the field.
        Log.e("Error load", error.toString());
    }
}
