package app.ads;

import androidx.activity.result.c_2;

public final class InterstitialCallback87 extends c_2 {
    public final InterstitialLoader87 owner;

    @Override
    public final void f() {
        // Only f() acts: it nulls the level's interstitialAd, which stays null until
        // InterstitialLoader87 stores another.
        this.owner.owner.mInterstitialAd = null;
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

    public InterstitialCallback87(InterstitialLoader87 owner) {
        super();
        this.owner = owner;
    }
}
