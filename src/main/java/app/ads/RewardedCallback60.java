package app.ads;

/**
 * Only f clears the level's interstitialAd; e, h, i and k stay empty.
 */
public final class RewardedCallback60 extends androidx.activity.result.c_2 {
    public final RewardedLoader60 level;

    public RewardedCallback60(RewardedLoader60 level) {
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
