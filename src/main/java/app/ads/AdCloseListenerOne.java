package app.ads;

/**
 * Either f or h nulls the owner's rewardedAd; e, i and k leave it untouched.
 */
public final class AdCloseListenerOne extends androidx.activity.result.c_2 {

    public final app.ads.ShowableAdLoaderFive owner;

    public AdCloseListenerOne(app.ads.ShowableAdLoaderFive owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void e() {}

    @Override
    public void f() {
        this.owner.holder.rewardedAd = null;
    }

    @Override
    public void h() {
        this.owner.holder.rewardedAd = null;
    }

    @Override
    public void i() {}

    @Override
    public void k() {}
}
