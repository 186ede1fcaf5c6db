package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela13;

public final class AdLoadCallback13 extends v1.b_2 {

    public final Levela13 owner;

    public AdLoadCallback13(Levela13 level) {
        this.owner = level;
    }

    /**
     * Clearing rewardedAd leaves the level holding no ad after this error.
     */
    @Override
    public void g(l1.i_2 err) {
        this.owner.rewardedAd = null;
    }

    @Override
    public void j(Object ad) {
        c2.b_2 loadedAd = (c2.b_2) ad;
        this.owner.rewardedAd = loadedAd;
        // FullScreenCallback13 clears rewardedAd again in its f and h.
        loadedAd.c(new FullScreenCallback13(this));
    }
}
