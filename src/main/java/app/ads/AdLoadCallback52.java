package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela52;

public final class AdLoadCallback52 extends v1.b_2 {

    public final Levela52 owner;

    public AdLoadCallback52(Levela52 level) {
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
        // Throws ClassCastException if ad is not a v1.a_2.
        v1.a_2 loadedAd = (v1.a_2) ad;
        this.owner.interstitialAd = loadedAd;
        loadedAd.c(new AdDismissCallback52(this));
    }
}
