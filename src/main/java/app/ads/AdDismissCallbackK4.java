package app.ads;

/**
 * Only f clears the screen's interstitial; e, h, i and k change nothing.
 */
public final class AdDismissCallbackK4 extends androidx.activity.result.c_2 {

    public final AdLoadCallbackL4 owner;

    public AdDismissCallbackK4(AdLoadCallbackL4 owner) { this.owner = owner; }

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
