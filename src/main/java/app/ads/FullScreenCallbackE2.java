package app.ads;

public final class FullScreenCallbackE2 extends androidx.activity.result.c_2 {
    public final AdLoadCallback07 owner;

    public FullScreenCallbackE2(AdLoadCallback07 owner) {
        this.owner = owner;
    }

    /**
     * Both h() and f() null rewardedAd on the owner's owner.
     */
    @Override
    public void h() {
        this.owner.owner.rewardAd = null;
    }

    @Override
    public void f() {
        this.owner.owner.rewardAd = null;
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
