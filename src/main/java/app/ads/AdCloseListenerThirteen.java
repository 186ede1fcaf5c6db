package app.ads;

/**
 * Only f nulls interstitialAd; after h the holder still keeps the same reference.
 */
public final class AdCloseListenerThirteen extends androidx.activity.result.c_2 {

    public final app.ads.LoadedAdLoaderEleven owner;

    public AdCloseListenerThirteen(app.ads.LoadedAdLoaderEleven owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void e() {}

    @Override
    public void f() {
        this.owner.holder.mInterstitialAd = null;
    }

    @Override
    public void h() {}

    @Override
    public void i() {}

    @Override
    public void k() {}
}
