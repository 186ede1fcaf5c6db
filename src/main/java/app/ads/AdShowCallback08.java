package app.ads;

public final class AdShowCallback08 extends androidx.activity.result.c_2 {
    public final RewardedLoadCallback06 owner;

    public AdShowCallback08(RewardedLoadCallback06 rewardedLoadCallback06) {
        this.owner = rewardedLoadCallback06;
    }

    @Override
    public final void e() {

    }

    /**
     * Only f() clears owner.owner.interstitialAd; e(), h(), i() and k() leave the level's field
     * unchanged.
     */
    @Override
    public final void f() {
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public final void h() {

    }

    @Override
    public final void i() {
    }

    @Override
    public final void k() {
    }
}
