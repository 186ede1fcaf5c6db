package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela85;

public final class AdLoadNullCallback9 extends v1.b_2 {

    public final Levela85 owner;

    public AdLoadNullCallback9(Levela85 owner) {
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
                .c(new AdDismissCallback9(this));
    }

}
