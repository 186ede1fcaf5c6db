package app.ads;

import androidx.activity.result.c_2;

/**
 * Unlike the other interstitial callbacks here, both f() and h() null levelScreen.interstitialAd;
 * the rest are empty.
 */
public final class InterstitialCallbackK3 extends c_2 {
    public final AdLoadCallbackK3 owner;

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
        this.owner.levelScreen.interstitialAd = null;
    }

    @Override
    public final void i() {
    }

    public InterstitialCallbackK3(AdLoadCallbackK3 owner) {
        super();
        this.owner = owner;
    }
}
