package app.ads;

/**
 * Both f and h clear the screen's rewarded ad, so either path drops the reference.
 */
public final class AdDismissCallbackKi extends androidx.activity.result.c_2 {

    public final AdLoadCallbackLi owner;

    public AdDismissCallbackKi(AdLoadCallbackLi owner) { this.owner = owner; }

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
