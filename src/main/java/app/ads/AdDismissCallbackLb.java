package app.ads;

/**
 * Both f and h clear rewardedAd on the owner's holder; other hooks do nothing.
 */
public final class AdDismissCallbackLb extends androidx.activity.result.c_2 {

    public final ShowableAdLoaderFour owner;

    public AdDismissCallbackLb(ShowableAdLoaderFour owner) { this.owner = owner; }

    @Override
    public final void e() {

    }

    @Override
    public final void f() {
        owner.holder.rewardedAd = null;
    }

    @Override
    public final void h() {
        owner.holder.rewardedAd = null;
    }

    @Override
    public final void i() {

    }

    @Override
    public final void k() {

    }
}
