package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela48;

/**
 * Stores each loaded ad on the owning Levela48 and attaches FullScreenCallback52 to it.
 */
public final class Levela48AdLoader extends v1.b_2 {
    public final Levela48 owner;

    public Levela48AdLoader(Levela48 owner) {
        this.owner = owner;
    }

    @Override
    public void g(l1.i_2 loadError) {
        Log.e("Error load", loadError.toString());
    }

    @Override
    public void j(Object object) {
        // Unchecked cast: an argument of any other type throws ClassCastException before the owner
        // changes.
        v1.a_2 ad = (v1.a_2) object;
        this.owner.interstitialAd = ad;
        ad.c(new FullScreenCallback52(this));
    }
}
