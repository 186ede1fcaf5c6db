package app.ads;

/**
 * Both f and h null the level's rewardedAd, reached through the loader; e, i and k do nothing.
 */
public final class BetaRewardedCallback extends androidx.activity.result.c_2 {
    public final BetaRewardedLoader level;

    public BetaRewardedCallback(BetaRewardedLoader level) {
        this.level = level;
    }

    @Override
    public final void e() {

    }

    @Override
    public final void f() {
        level.level.rewardAd = null;
    }

    @Override
    public final void h() {
        level.level.rewardAd = null;
    }

    @Override
    public final void i() {

    }

    @Override
    public final void k() {

    }
}
