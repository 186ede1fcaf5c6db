package app.ads;

/**
 * Clears the rewarded ad on the owner's level screen from both f and h; other hooks do nothing.
 */
public final class AdDismissCallbackJ7 extends androidx.activity.result.c_2 {

    public final AdLoadCallbackK7 owner;

    public AdDismissCallbackJ7(AdLoadCallbackK7 owner) { this.owner = owner; }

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
