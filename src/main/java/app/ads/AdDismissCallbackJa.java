package app.ads;

/**
 * Only f clears the screen's interstitial; e, h, i and k change nothing.
 */
public final class AdDismissCallbackJa extends androidx.activity.result.c_2 {

    public final AdLoadCallbackKa owner;

    public AdDismissCallbackJa(AdLoadCallbackKa owner) { this.owner = owner; }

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
