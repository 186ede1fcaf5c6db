package app.ads;

public final class FullScreenCallbackDa extends androidx.activity.result.c_2 {
    public final AdLoadCallback04 owner;

    public FullScreenCallbackDa(AdLoadCallback04 owner) {
        this.owner = owner;
    }

    /**
     * Both h() and f() null interstitialAd on the owner's owner; the rest are empty.
     */
    @Override
    public void h() {
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public void f() {
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public void i() {
    }

    @Override
    public void k() {
    }

    @Override
    public void e() {
    }
}
