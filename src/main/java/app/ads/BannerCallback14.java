package app.ads;

import androidx.activity.result.c_2;

/**
 * Despite the name, it clears the level's interstitialAd; only f() acts, the rest are empty.
 */
public final class BannerCallback14 extends c_2 {
    public final BannerLoader14 owner;

    @Override
    public final void f() {
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public final void e() {
    }

    @Override
    public final void k() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i() {
    }

    public BannerCallback14(BannerLoader14 owner) {
        super();
        this.owner = owner;
    }
}
