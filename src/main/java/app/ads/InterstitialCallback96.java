package app.ads;

import androidx.activity.result.c_2;

public final class InterstitialCallback96 extends c_2 {
    public final InterstitialLoader96B owner;

    @Override
    public final void f() {
        // Only f() acts: it nulls the level's interstitialAd, which stays null until
        // InterstitialLoader96B stores another.
        this.owner.owner.interstitialAd = null;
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

    public InterstitialCallback96(InterstitialLoader96B owner) {
        super();
        this.owner = owner;
    }
}
