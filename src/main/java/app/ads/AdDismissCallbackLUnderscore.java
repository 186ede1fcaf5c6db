package app.ads;

/**
 * Both f and h clear rewardedAd on the owner's holder, so either path drops the reference.
 */
public final class AdDismissCallbackLUnderscore extends androidx.activity.result.c_2 {

    public final ShowableAdLoaderThree owner;

    public AdDismissCallbackLUnderscore(ShowableAdLoaderThree owner) { this.owner = owner; }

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
