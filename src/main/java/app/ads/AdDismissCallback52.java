package app.ads;

/**
 * Only f clears owner.owner.interstitialAd, and e, h, i and k leave it set.
 */
public final class AdDismissCallback52 extends androidx.activity.result.c_2 {

    public final AdLoadCallback52 owner;

    public AdDismissCallback52(AdLoadCallback52 owner) {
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
