package app.ads;

import androidx.activity.result.c_2;

public final class InterstitialCallback68 extends c_2 {
    public final InterstitialLoader68 owner;

    @Override
    public final void f() {
        // Only f() acts: it nulls the level's interstitialAd, which stays null until
        // InterstitialLoader68 stores another.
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

    public InterstitialCallback68(InterstitialLoader68 owner) {
        super();
        this.owner = owner;
    }
}
