package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela38;

public final class AdLoadCallbackK5 extends adload.LoadCallback {

    public final Levela38 levelScreen;

    public AdLoadCallbackK5(Levela38 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onLoaded(Object loaded) {
        // The cast throws ClassCastException if anything other than an interstitial arrives.
        adload.LoadedInterstitial interstitialAd = (adload.LoadedInterstitial) loaded;
        levelScreen.interstitialAd = interstitialAd;
        interstitialAd.setContentCallback(new BannerCallbackK5(this));
    }

    @Override
    public final void onLoadFailed(adcore.LoadError error) {
        // A failed load is only logged; an interstitial stored earlier stays in the field.
        Log.e("Error load", error.toString());
    }
}
