package app.ads;

/**
 * Only f nulls the loader owner's interstitialAd; after h it keeps the same reference.
 */
public final class AdCloseListenerTwenty extends androidx.activity.result.c_2 {

    public final app.ads.LevelHintLoader owner;

    public AdCloseListenerTwenty(app.ads.LevelHintLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void e() {}

    @Override
    public void f() {
        this.owner.level.intel = null;
    }

    @Override
    public void h() {}

    @Override
    public void i() {}

    @Override
    public void k() {}
}
