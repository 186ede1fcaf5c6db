package app.ads;

import androidx.activity.result.c_2;

/**
 * Clears levelScreen.rewardedAd in f() only; h() is empty, unlike the other rewarded callbacks
 * here.
 */
public final class BannerCallbackK5 extends c_2 {
    public final AdLoadCallbackK5 owner;

    @Override
    public final void f() {
        this.owner.levelScreen.interstitialAd = null;
    }

    @Override
    public final void e() {
    }

    @Override
    public final void k() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i() {
    }

    public BannerCallbackK5(AdLoadCallbackK5 owner) {
        super();
        this.owner = owner;
    }
}
