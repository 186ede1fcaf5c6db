package app.ads;

/**
 * Only f nulls interstitialAd; after h the holder still keeps the same reference.
 */
public final class AdCloseListenerFive extends androidx.activity.result.c_2 {

    public final app.ads.LoadedAdLoaderSix owner;

    public AdCloseListenerFive(app.ads.LoadedAdLoaderSix owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void e() {}

    @Override
    public void f() {
        this.owner.holder.interstitialAd = null;
    }

    @Override
    public void h() {}

    @Override
    public void i() {}

    @Override
    public void k() {}
}
