package app.ads;

/**
 * Both f and h null owner.owner.rewardedAd, while e, i and k leave it untouched.
 */
public final class AdDismissCallback18 extends androidx.activity.result.c_2 {

    public final AdLoadNullCallback3 owner;

    public AdDismissCallback18(AdLoadNullCallback3 owner) {
        this.owner = owner;
    }


    @Override
    public final void e() {}

    @Override
    public final void f() {
        owner.owner.rewardedAd = null;
    }

    @Override
    public final void h() {
        owner.owner.rewardedAd = null;
    }

    @Override
    public final void i() {}

    @Override
    public final void k() {}

}
