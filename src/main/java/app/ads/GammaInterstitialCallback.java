package app.ads;

/**
 * Only f clears the level's interstitialAd, reached through the loader; e, h, i and k stay empty.
 */
public final class GammaInterstitialCallback extends androidx.activity.result.c_2 {
    public final GammaInterstitialLoader level;

    public GammaInterstitialCallback(GammaInterstitialLoader level) {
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
