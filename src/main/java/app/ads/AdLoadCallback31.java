package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela31;

public final class AdLoadCallback31 extends v1.b_2 {

    public final Levela31 owner;

    public AdLoadCallback31(Levela31 level) {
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
        // FullScreenCallback31 clears interstitialAd again in its f.
        loadedAd.c(new FullScreenCallback31(this));
    }
}
