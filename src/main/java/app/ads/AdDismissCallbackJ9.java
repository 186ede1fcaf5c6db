package app.ads;

/**
 * Only f clears the screen's interstitial; h leaves it set, unlike the rewarded-ad variants.
 */
public final class AdDismissCallbackJ9 extends androidx.activity.result.c_2 {

    public final AdLoadCallbackK9 owner;

    public AdDismissCallbackJ9(AdLoadCallbackK9 owner) { this.owner = owner; }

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
