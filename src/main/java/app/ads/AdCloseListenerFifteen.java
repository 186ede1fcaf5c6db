package app.ads;

/**
 * Either f or h nulls rewardedAd on the loader's owner; e, i and k do nothing.
 */
public final class AdCloseListenerFifteen extends androidx.activity.result.c_2 {

    public final app.ads.RewardedLoader83 owner;

    public AdCloseListenerFifteen(app.ads.RewardedLoader83 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void e() {}

    @Override
    public void f() {
        this.owner.level.mRewardedAd = null;
    }

    @Override
    public void h() {
        this.owner.level.mRewardedAd = null;
    }

    @Override
    public void i() {}

    @Override
    public void k() {}
}
