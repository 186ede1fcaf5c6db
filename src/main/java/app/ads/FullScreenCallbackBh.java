package app.ads;

public final class FullScreenCallbackBh extends androidx.activity.result.c_2 {
    public final Levela90RewardLoader owner;

    public FullScreenCallbackBh(Levela90RewardLoader owner) {
        this.owner = owner;
    }

    /**
     * Both h() and f() drop the level's rewardedAd; the other callbacks are empty.
     */
    @Override
    public void h() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public void f() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public void i() {
    }

    @Override
    public void k() {
    }

    @Override
    public void e() {
    }
}
