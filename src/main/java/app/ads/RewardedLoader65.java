package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela65;

/**
 * Stores each loaded ad in Levela65.interstitialAd; a failed load clears nothing.
 */
public final class RewardedLoader65 extends v1.b_2 {
    public final Levela65 level;

    public RewardedLoader65(Levela65 level) {
        this.level = level;
    }

    @Override
    public final void g(l1.i_2 adError) {
        // Only logs, so any interstitialAd already on the level is kept.
        Log.e("Error load", adError.toString());
    }

    @Override
    public final void j(Object ad) {
        v1.a_2 interstitial = (v1.a_2) ad;
        level.interstitialAd = interstitial;
        interstitial.c(new RewardedCallback65(this));
    }
}
