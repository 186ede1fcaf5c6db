package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela22;

public final class AdLoadCallback22 extends v1.b_2 {

    public final Levela22 owner;

    public AdLoadCallback22(Levela22 level) {
        this.owner = level;
    }

    /**
     * Clearing rewardedAd leaves the level holding no ad after this error.
     */
    @Override
    public void g(l1.i_2 err) {
        this.owner.rewardedAd = null;
    }

    /**
     * The ad is stored on the level before a callback holding this loader is attached.
     */
    @Override
    public void j(Object ad) {
        c2.b_2 loadedAd = (c2.b_2) ad;
        this.owner.rewardedAd = loadedAd;
        loadedAd.c(new AdDismissCallback20(this));
    }
}
