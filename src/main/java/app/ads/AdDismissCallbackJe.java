package app.ads;

/**
 * Both f and h clear the screen's rewarded ad; e, i and k change nothing.
 */
public final class AdDismissCallbackJe extends androidx.activity.result.c_2 {

    public final AdLoadCallbackKe owner;

    public AdDismissCallbackJe(AdLoadCallbackKe owner) { this.owner = owner; }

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
