package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela4;

/**
 * Mirrors each load result into Levela4.rewardedAd, which g resets to null.
 */
public final class InterstitialLoader4 extends v1.b_2 {
    public final Levela4 level;

    public InterstitialLoader4(Levela4 level) {
        this.level = level;
    }

    @Override
    public final void g(l1.i_2 loadAdError) {
        level.rewardedAd = null;
    }

    @Override
    public final void j(Object interstitialAd) {
        // Throws ClassCastException unless the object is a c2.b_2.
        c2.b_2 interstitial = (c2.b_2) interstitialAd;
        level.rewardedAd = interstitial;
        interstitial.c(new GridCloseHandler(this));
    }
}
