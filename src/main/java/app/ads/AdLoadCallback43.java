package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela43;

public final class AdLoadCallback43 extends v1.b_2 {

    public final Levela43 owner;

    public AdLoadCallback43(Levela43 level) {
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
        loadedAd.c(new AdDismissCallback22(this));
    }
}
