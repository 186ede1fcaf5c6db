package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela86;

public final class Levela86RewardLoader extends v1.b_2 {
    public final Levela86 owner;

    public Levela86RewardLoader(Levela86 owner) {
        this.owner = owner;
    }

    /**
     * Clears rewardedAd on error, so the level never holds an ad from an earlier load.
     */
    @Override
    public void g(l1.i_2 loadError) {
        this.owner.rewardedAd = null;
    }

    @Override
    public void j(Object object) {
        // Unchecked cast to c2.b_2; any other type throws before the owner is touched.
        c2.b_2 ad = (c2.b_2) object;
        this.owner.rewardedAd = ad;
        ad.c(new FullScreenCallbackCg(this));
    }
}
