package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela68;

public final class AdLoadCallback11 extends v1.b_2 {
    public final Levela68 owner;

    public AdLoadCallback11(Levela68 levela68) {
        this.owner = levela68;
    }

    /**
     * Throws ClassCastException unless loadedAd is a c2.b_2; on the g() path the same field is set
     * to null instead.
     */
    @Override
    public final void j(Object loadedAd) {
        c2.b_2 rewardedAd = (c2.b_2) loadedAd;
        this.owner.rewardedAd = rewardedAd;
        rewardedAd.c(new AdShowCallback11(this));
    }

    @Override
    public final void g(l1.i_2 loadAdError) {
        this.owner.rewardedAd = null;
    }
}
