package app.ads;

public final class AdShowCallback20 extends androidx.activity.result.c_2 {
    public final InterstitialLoader72 owner;

    public AdShowCallback20(InterstitialLoader72 interstitialLoader72) {
        this.owner = interstitialLoader72;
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
