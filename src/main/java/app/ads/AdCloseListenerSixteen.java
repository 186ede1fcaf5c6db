package app.ads;

/**
 * Either f or h nulls rewardedAd on the loader's owner; e, i and k do nothing.
 */
public final class AdCloseListenerSixteen extends androidx.activity.result.c_2 {

    public final app.ads.LevelRewardLoader owner;

    public AdCloseListenerSixteen(app.ads.LevelRewardLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void e() {}

    @Override
    public void f() {
        this.owner.level.rewardedAd = null;
    }

    @Override
    public void h() {
        this.owner.level.rewardedAd = null;
    }

    @Override
    public void i() {}

    @Override
    public void k() {}
}
