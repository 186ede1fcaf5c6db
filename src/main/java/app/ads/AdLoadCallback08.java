package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela28;

public final class AdLoadCallback08 extends v1.b_2 {
    public final Levela28 owner;

    public AdLoadCallback08(Levela28 levela28) {
        this.owner = levela28;
    }

    /**
     * Throws ClassCastException unless loadedAd is a c2.b_2; on the g() path the same field is set
     * to null instead.
     */
    @Override
    public final void j(Object loadedAd) {
        c2.b_2 rewardedAd = (c2.b_2) loadedAd;
        this.owner.rewardedAd = rewardedAd;
        rewardedAd.c(new AdShowCallback01(this));
    }

    @Override
    public final void g(l1.i_2 loadAdError) {
        this.owner.rewardedAd = null;
    }
}
