package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela72;

public final class AdLoadCallback10 extends v1.b_2 {
    public final Levela72 owner;

    public AdLoadCallback10(Levela72 levela72) {
        this.owner = levela72;
    }

    /**
     * Throws ClassCastException unless loadedAd is a c2.b_2; on the g() path the same field is set
     * to null instead.
     */
    @Override
    public final void j(Object loadedAd) {
        c2.b_2 rewardedAd = (c2.b_2) loadedAd;
        this.owner.rewardedAd = rewardedAd;
        rewardedAd.c(new AdShowCallback05(this));
    }

    @Override
    public final void g(l1.i_2 loadAdError) {
        this.owner.rewardedAd = null;
    }
}
