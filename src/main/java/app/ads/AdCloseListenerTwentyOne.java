package app.ads;

/**
 * Only f nulls the loader owner's interstitialAd; after h it keeps the same reference.
 */
public final class AdCloseListenerTwentyOne extends androidx.activity.result.c_2 {

    public final app.ads.LevelSoundLoader owner;

    public AdCloseListenerTwentyOne(app.ads.LevelSoundLoader owner) {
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
