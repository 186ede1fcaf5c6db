package app.ads;

/**
 * Only f clears owner.owner.rewardedAd, and unlike similar rewarded callbacks, h leaves it set.
 */
public final class AdDismissCallback15 extends androidx.activity.result.c_2 {

    public final AdLoadLogCallback4 owner;

    public AdDismissCallback15(AdLoadLogCallback4 owner) {
        this.owner = owner;
    }


    @Override
    public final void e() {}

    @Override
    public final void f() {
        owner.owner.interstitialAd = null;
    }

    @Override
    public final void h() {}

    @Override
    public final void i() {}

    @Override
    public final void k() {}
}
