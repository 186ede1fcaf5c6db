package app.ads;

/**
 * Only f clears the screen's interstitial; h leaves it set, unlike the rewarded-ad variants.
 */
public final class AdDismissCallbackK0 extends androidx.activity.result.c_2 {

    public final AdLoadCallbackL0 owner;

    public AdDismissCallbackK0(AdLoadCallbackL0 owner) { this.owner = owner; }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
        owner.levelScreen.interstitialAd = null;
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
