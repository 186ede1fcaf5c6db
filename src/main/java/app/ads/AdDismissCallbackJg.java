package app.ads;

/**
 * Both f and h clear the screen's rewarded ad; the remaining hooks are empty.
 */
public final class AdDismissCallbackJg extends androidx.activity.result.c_2 {

    public final AdLoadCallbackKg owner;

    public AdDismissCallbackJg(AdLoadCallbackKg owner) { this.owner = owner; }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
        owner.levelScreen.mRewardedAd = null;
    }

    @Override
    public final void h() {
        owner.levelScreen.mRewardedAd = null;
    }

    @Override
    public final void i() {
    }

    @Override
    public final void k() {
    }
}
