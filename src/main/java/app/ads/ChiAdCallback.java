package app.ads;

/**
 * Only f clears owner.owner.interstitialAd, and e, h, i and k leave it set.
 */
public final class ChiAdCallback extends androidx.activity.result.c_2 {

    public final AdLoadLogCallback1 owner;

    public ChiAdCallback(AdLoadLogCallback1 owner) {
        this.owner = owner;
    }

    @Override
    public final void e() {}

    @Override
    public final void f() {
        owner.owner.interstitialAd = null;
    }

    @Override
    public final void h() {}

    @Override
    public final void i() {}

    @Override
    public final void k() {}
}
