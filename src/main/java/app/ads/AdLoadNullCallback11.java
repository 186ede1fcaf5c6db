package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela31;

public final class AdLoadNullCallback11 extends v1.b_2 {

    public final Levela31 owner;

    public AdLoadNullCallback11(Levela31 owner) {
        this.owner = owner;
    }


    // Clears the ad when loading fails.
    @Override
    public final void g(l1.i_2 adError) {
        // This also discards any ad kept from an earlier successful load.
        owner.rewardedAd = null;
    }

    // Keeps the loaded ad and registers its callback.
    @Override
    public final void j(Object ad) {
        // An ad that is not a c2.b_2 throws ClassCastException before the field changes.
        owner.rewardedAd = (c2.b_2) ad;
        owner.rewardedAd
                .c(new AdDismissCallback12(this));
    }

}
