package app.ads;

public final class AdShowCallback14 extends androidx.activity.result.c_2 {
    public final InterstitialLoader81 owner;

    public AdShowCallback14(InterstitialLoader81 interstitialLoader81) {
        this.owner = interstitialLoader81;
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
