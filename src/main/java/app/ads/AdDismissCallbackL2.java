package app.ads;

/**
 * Both f and h clear rewardedAd on the owner's holder; other hooks do nothing.
 */
public final class AdDismissCallbackL2 extends androidx.activity.result.c_2 {

    public final ShowableAdLoaderOne owner;

    public AdDismissCallbackL2(ShowableAdLoaderOne owner) { this.owner = owner; }

    @Override
    public final void e() {

    }

    @Override
    public final void f() {
        owner.holder.rewardAd = null;
    }

    @Override
    public final void h() {
        owner.holder.rewardAd = null;
    }

    @Override
    public final void i() {

    }

    @Override
    public final void k() {

    }
}
