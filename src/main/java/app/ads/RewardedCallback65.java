package app.ads;

/**
 * Only f clears the level's interstitialAd; e, h, i and k stay empty.
 */
public final class RewardedCallback65 extends androidx.activity.result.c_2 {
    public final RewardedLoader65 level;

    public RewardedCallback65(RewardedLoader65 level) {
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
