package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela27;

public final class AdLoadCallback27 extends v1.b_2 {

    public final Levela27 owner;

    public AdLoadCallback27(Levela27 level) {
        this.owner = level;
    }

    /**
     * Only logs the error, so the level's interstitialAd keeps whatever it held.
     */
    @Override
    public void g(l1.i_2 err) {
        Log.e("Error load", err.toString());
    }

    @Override
    public void j(Object ad) {
        v1.a_2 loadedAd = (v1.a_2) ad;
        this.owner.interstitialAd = loadedAd;
        // FullScreenCallback27 clears interstitialAd again in its f.
        loadedAd.c(new FullScreenCallback27(this));
    }
}
