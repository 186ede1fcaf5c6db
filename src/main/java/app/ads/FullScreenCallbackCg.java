package app.ads;

public final class FullScreenCallbackCg extends androidx.activity.result.c_2 {
    public final Levela86RewardLoader owner;

    public FullScreenCallbackCg(Levela86RewardLoader owner) {
        this.owner = owner;
    }

    /**
     * h() and f() both null the level's rewardedAd; i(), k() and e() do nothing.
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
