package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela67;

/**
 * Keeps the loaded ad on Levela67; a load error is only logged.
 */
public final class Levela67AdLoader extends v1.b_2 {
    public final Levela67 owner;

    public Levela67AdLoader(Levela67 owner) {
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
        ad.c(new FullScreenCallbackCc(this));
    }
}
