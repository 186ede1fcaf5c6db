package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela76;

/**
 * Keeps the loaded ad on Levela76; a load error is only logged.
 */
public final class Levela76AdLoader extends v1.b_2 {
    public final Levela76 owner;

    public Levela76AdLoader(Levela76 owner) {
        this.owner = owner;
    }

    @Override
    public void g(l1.i_2 loadError) {
        Log.e("Error load", loadError.toString());
    }

    @Override
    public void j(Object object) {
        // Unchecked cast; any other type throws before interstitialAd is assigned.
        v1.a_2 ad = (v1.a_2) object;
        this.owner.interstitialAd = ad;
        ad.c(new FullScreenCallbackE(this));
    }
}
