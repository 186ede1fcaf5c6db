package app.ads;

import android.util.Log;

/**
 * Stores each loaded ad in Levela20.interstitialAd; a failed load clears nothing there.
 */
public final class RewardedLoader20 extends v1.b_2 {
    public final com.valvono.findandspellkhdev.LevelsIn.Levela20 level;

    public RewardedLoader20(com.valvono.findandspellkhdev.LevelsIn.Levela20 level) {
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
        interstitial.c(new TrayCloseHandler(this));
    }
}
