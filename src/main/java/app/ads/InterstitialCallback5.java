package app.ads;

import androidx.activity.result.c_2;

public final class InterstitialCallback5 extends c_2 {
    public final InterstitialLoader5 owner;

    @Override
    public final void f() {
        // Only f() acts: it nulls the level's interstitialAd, which stays null until
        // InterstitialLoader5 stores another.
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

    public InterstitialCallback5(InterstitialLoader5 owner) {
        super();
        this.owner = owner;
    }
}
