package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela19;

public final class AdLoadCallback12 extends v1.b_2 {
    public final Levela19 owner;

    public AdLoadCallback12(Levela19 levela19) {
        this.owner = levela19;
    }

    /**
     * Throws ClassCastException unless the argument is a c2.b_2; g() sets the same rewardAd field
     * to null instead.
     */
    @Override
    public final void j(Object rewardedAd) {
        c2.b_2 ad = (c2.b_2) rewardedAd;
        this.owner.rewardAd = ad;
        ad.c(new AdShowCallback07(this));
    }

    @Override
    public final void g(l1.i_2 loadAdError) {
        this.owner.rewardAd = null;
    }
}
