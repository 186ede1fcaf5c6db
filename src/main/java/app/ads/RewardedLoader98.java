package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela98;

/**
 * Stores each loaded ad in Levela98.interstitialAd; a failed load clears nothing.
 */
public final class RewardedLoader98 extends v1.b_2 {
    public final Levela98 level;

    public RewardedLoader98(Levela98 level) {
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
        interstitial.c(new RewardedCallback98(this));
    }
}
