package app.ads;

/**
 * Both f and h null owner.owner.rewardedAd, while e, i and k leave it untouched.
 */
public final class AdDismissCallback3 extends androidx.activity.result.c_2 {

    public final AdLoadNullCallback6 owner;

    public AdDismissCallback3(AdLoadNullCallback6 owner) {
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
