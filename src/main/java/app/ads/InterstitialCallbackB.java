package app.ads;

import androidx.activity.result.c_2;

/**
 * Only f() acts: it nulls the interstitialAd of the owner's levelScreen; other overrides are
 * empty.
 */
public final class InterstitialCallbackB extends c_2 {
    public final AdLoadCallbackJb owner;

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

    public InterstitialCallbackB(AdLoadCallbackJb owner) {
        super();
        this.owner = owner;
    }
}
