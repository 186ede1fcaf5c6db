package app.ads;

public final class AdShowCallback06 extends androidx.activity.result.c_2 {
    public final RewardedLoadCallback05 owner;

    public AdShowCallback06(RewardedLoadCallback05 rewardedLoadCallback05) {
        this.owner = rewardedLoadCallback05;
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
