package app.ads;

/**
 * Only f nulls the loader owner's interstitialAd; after h it keeps the same reference.
 */
public final class AdCloseListenerEighteen extends androidx.activity.result.c_2 {

    public final app.ads.LevelTimerLoader owner;

    public AdCloseListenerEighteen(app.ads.LevelTimerLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void e() {}

    @Override
    public void f() {
        this.owner.level.interstitialAd = null;
    }

    @Override
    public void h() {}

    @Override
    public void i() {}

    @Override
    public void k() {}
}
