package app.ads;

/**
 * Only f clears the level's interstitialAd; e, h, i and k stay empty.
 */
public final class RewardedCallback11 extends androidx.activity.result.c_2 {
    public final RewardedLoader11 level;

    public RewardedCallback11(RewardedLoader11 level) {
        this.level = level;
    }

    @Override
    public final void e() {

    }

    @Override
    public final void f() {
        level.level.interstitialAd = null;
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
