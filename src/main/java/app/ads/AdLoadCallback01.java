package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela32;

public final class AdLoadCallback01 extends v1.b_2 {
    public final Levela32 owner;

    public AdLoadCallback01(Levela32 levela32) {
        this.owner = levela32;
    }

    /**
     * Throws ClassCastException unless loadedAd is a c2.b_2; on the g() path the same field is set
     * to null instead.
     */
    @Override
    public final void j(Object loadedAd) {
        c2.b_2 rewardedAd = (c2.b_2) loadedAd;
        this.owner.rewardedAd = rewardedAd;
        rewardedAd.c(new RewardedShowCallback32(this));
    }

    @Override
    public final void g(l1.i_2 loadAdError) {
        this.owner.rewardedAd = null;
    }
}
