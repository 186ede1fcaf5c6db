package app.ads;

/**
 * Both f and h null the level's rewardedAd; e, i and k do nothing.
 */
public final class InterstitialCallback56 extends androidx.activity.result.c_2 {
    public final InterstitialLoader56 level;

    public InterstitialCallback56(InterstitialLoader56 level) {
        this.level = level;
    }

    @Override
    public final void e() {

    }

    @Override
    public final void f() {
        level.level.rewardedAd = null;
    }

    @Override
    public final void h() {
        level.level.rewardedAd = null;
    }

    @Override
    public final void i() {

    }

    @Override
    public final void k() {

    }
}
