package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela23;

public final class AdLoadCallback07 extends v1.b_2 {
    public final Levela23 owner;

    public AdLoadCallback07(Levela23 levela23) {
        this.owner = levela23;
    }

    /**
     * Throws ClassCastException unless the argument is a c2.b_2; g() sets the same rewardAd field
     * to null instead.
     */
    @Override
    public final void j(Object rewardedAd) {
        c2.b_2 ad = (c2.b_2) rewardedAd;
        this.owner.rewardAd = ad;
        ad.c(new RewardedShowCallback23(this));
    }

    @Override
    public final void g(l1.i_2 loadAdError) {
        this.owner.rewardAd = null;
    }
}
