package app.ads;

/**
 * Either f or h nulls the owner's rewardedAd; e, i and k leave it untouched.
 */
public final class AdCloseListenerThree extends androidx.activity.result.c_2 {

    public final ShowableAdLoaderSeven owner;

    public AdCloseListenerThree(ShowableAdLoaderSeven owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void e() {}

    @Override
    public final void f() {
        this.owner.holder.videoAd = null;
    }

    @Override
    public final void h() {
        this.owner.holder.videoAd = null;
    }

    @Override
    public final void i() {}

    @Override
    public final void k() {}
}
