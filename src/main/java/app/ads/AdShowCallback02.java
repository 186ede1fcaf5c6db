package app.ads;

public final class AdShowCallback02 extends androidx.activity.result.c_2 {
    public final RewardedLoadCallback03 owner;

    public AdShowCallback02(RewardedLoadCallback03 rewardedLoadCallback03) {
        this.owner = rewardedLoadCallback03;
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
