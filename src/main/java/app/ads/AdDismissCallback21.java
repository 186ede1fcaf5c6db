package app.ads;

/**
 * Only f clears owner.owner.interstitialAd; h leaves it set.
 */
public final class AdDismissCallback21 extends androidx.activity.result.c_2 {

    public final AdLoadCallback36 owner;

    public AdDismissCallback21(AdLoadCallback36 owner) {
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
