package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela89;

/**
 * Mirrors each load result into Levela89.rewardedAd, which g resets to null.
 */
public final class InterstitialLoader89 extends v1.b_2 {
    public final Levela89 level;

    public InterstitialLoader89(Levela89 level) {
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
        interstitial.c(new InterstitialCallback89(this));
    }
}
