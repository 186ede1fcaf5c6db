package app.ads;

public final class AdShowCallback12 extends androidx.activity.result.c_2 {
    public final InterstitialLoader77 owner;

    public AdShowCallback12(InterstitialLoader77 interstitialLoader77) {
        this.owner = interstitialLoader77;
    }

    @Override
    public final void e() {

    }

    /**
     * Only f() clears owner.owner.interstitialAd; e(), h(), i() and k() leave the level's field
     * unchanged.
     */
    @Override
    public final void f() {
        this.owner.owner.interstitialAd = null;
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
