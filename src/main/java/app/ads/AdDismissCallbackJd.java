package app.ads;

/**
 * Both f and h clear the screen's rewarded ad, so either path drops the reference.
 */
public final class AdDismissCallbackJd extends androidx.activity.result.c_2 {

    public final AdLoadCallbackKd owner;

    public AdDismissCallbackJd(AdLoadCallbackKd owner) { this.owner = owner; }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
        owner.levelScreen.rewardedAd = null;
    }

    @Override
    public final void h() {
        owner.levelScreen.rewardedAd = null;
    }

    @Override
    public final void i() {
    }

    @Override
    public final void k() {
    }
}
