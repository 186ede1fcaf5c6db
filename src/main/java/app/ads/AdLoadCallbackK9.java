package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela54;

public final class AdLoadCallbackK9 extends adload.LoadCallback {

    public final Levela54 levelScreen;

    public AdLoadCallbackK9(Levela54 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onLoaded(Object loaded) {
        // The cast throws ClassCastException if anything other than an interstitial arrives.
        adload.LoadedInterstitial interstitialAd = (adload.LoadedInterstitial) loaded;
        levelScreen.interstitialAd = interstitialAd;
        interstitialAd.setContentCallback(new AdDismissCallbackJ9(this));
    }

    @Override
    public final void onLoadFailed(adcore.LoadError error) {
        // A failed load is only logged; an interstitial stored earlier stays in the field.
        Log.e("Error load", error.toString());
    }
}
