package app.ads;

/**
 * Both f and h null owner.owner.rewardedAd, while e, i and k leave it untouched.
 */
public final class AdDismissCallback17 extends androidx.activity.result.c_2 {

    public final AdLoadNullCallback2 owner;

    public AdDismissCallback17(AdLoadNullCallback2 owner) {
        this.owner = owner;
    }


    @Override
    public final void e() {}

    @Override
    public final void f() {
        owner.owner.mRewardedVideoAd = null;
    }

    @Override
    public final void h() {
        owner.owner.mRewardedVideoAd = null;
    }

    @Override
    public final void i() {}

    @Override
    public final void k() {}
}
