package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela77;
import aderror.LoadError;
import adload.InterstitialAd;
import adload.LoadCallback;

/**
 * Throws ClassCastException unless the loaded object is an InterstitialAd.
 */
public final class InterstitialLoader77 extends LoadCallback {
    public final Levela77 owner;

    public InterstitialLoader77(Levela77 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd ad = (InterstitialAd) obj;
        this.owner.interstitialAd = ad;
        ad.setFullScreenContentCallback(new AdShowCallback12(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        // Failure is only logged; the level's interstitialAd keeps whatever it held before.
        Log.e("Error load", loadError.toString());
    }
}
