package app.ads;

public final class AdShowCallback15 extends androidx.activity.result.c_2 {
    public final RewardedLoader14 owner;

    public AdShowCallback15(RewardedLoader14 rewardedLoader14) {
        this.owner = rewardedLoader14;
    }

    @Override
    public final void e() {

    }

    /**
     * Both f() and h() set owner.owner.rewardedAd to null, so after either call the level no
     * longer holds this ad.
     */
    @Override
    public final void f() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void h() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void i() {

    }

    @Override
    public final void k() {
    }
}
