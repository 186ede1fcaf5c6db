package app.ads;

public final class AdShowCallback16 extends androidx.activity.result.c_2 {
    public final InterstitialLoader23 owner;

    public AdShowCallback16(InterstitialLoader23 interstitialLoader23) {
        this.owner = interstitialLoader23;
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
