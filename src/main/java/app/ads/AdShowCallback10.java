package app.ads;

public final class AdShowCallback10 extends androidx.activity.result.c_2 {
    public final RewardedLoadCallback08 owner;

    public AdShowCallback10(RewardedLoadCallback08 rewardedLoadCallback08) {
        this.owner = rewardedLoadCallback08;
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
