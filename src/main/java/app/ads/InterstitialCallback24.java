package app.ads;

import androidx.activity.result.c_2;

public final class InterstitialCallback24 extends c_2 {
    public final InterstitialLoader24 owner;

    @Override
    public final void f() {
        // Only f() acts: it nulls the level's interstitialAd, which stays null until
        // InterstitialLoader24 stores another.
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

    public InterstitialCallback24(InterstitialLoader24 owner) {
        super();
        this.owner = owner;
    }
}
