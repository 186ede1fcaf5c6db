package app.ads;

/**
 * Both f and h null owner.owner.rewardedAd, while e, i and k leave it untouched.
 */
public final class OmegaAdCallback extends androidx.activity.result.c_2 {

    public final AdLoadNullCallback1 owner;

    public OmegaAdCallback(AdLoadNullCallback1 owner) {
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
