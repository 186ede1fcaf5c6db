package app.ads;

/**
 * Both f and h null owner.owner.rewardedAd, while e, i and k leave it untouched.
 */
public final class AdDismissCallback1 extends androidx.activity.result.c_2 {

    public final AdLoadNullCallback5 owner;

    public AdDismissCallback1(AdLoadNullCallback5 owner) {
        this.owner = owner;
    }


    @Override
    public final void e() {}

    @Override
    public final void f() {
        owner.owner.mRewardedAd = null;
    }

    @Override
    public final void h() {
        owner.owner.mRewardedAd = null;
    }

    @Override
    public final void i() {}

    @Override
    public final void k() {}
}
