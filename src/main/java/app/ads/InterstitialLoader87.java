package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela87;
import aderror.LoadError;
import adload.InterstitialAd;
import adload.LoadCallback;

public final class InterstitialLoader87 extends LoadCallback {
    public final Levela87 owner;

    public InterstitialLoader87(Levela87 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Throws ClassCastException unless the loaded object is an InterstitialAd.
        InterstitialAd ad = (InterstitialAd) obj;
        this.owner.interstitialAd = ad;
        ad.setFullScreenContentCallback(new InterstitialCallback87(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        // Failure is only logged; the level's interstitialAd keeps whatever it held before.
        Log.e("Error load", loadError.toString());
    }
}
