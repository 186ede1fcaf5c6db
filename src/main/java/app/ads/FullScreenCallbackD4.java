package app.ads;

public final class FullScreenCallbackD4 extends androidx.activity.result.c_2 {
    public final AdLoadCallback01 owner;

    public FullScreenCallbackD4(AdLoadCallback01 owner) {
        this.owner = owner;
    }

    /**
     * Both h() and f() null rewardedAd on the owner's owner.
     */
    @Override
    public void h() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public void f() {
        this.owner.owner.rewardedAd = null;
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
