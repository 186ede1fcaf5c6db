package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela43;

/**
 * Keeps the loaded ad on Levela43; a load error is only logged.
 */
public final class Levela43AdLoader extends v1.b_2 {
    public final Levela43 owner;

    public Levela43AdLoader(Levela43 owner) {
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
        ad.c(new FullScreenCallbackB7(this));
    }
}
