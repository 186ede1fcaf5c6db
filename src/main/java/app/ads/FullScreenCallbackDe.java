package app.ads;

public final class FullScreenCallbackDe extends androidx.activity.result.c_2 {
    public final AdLoadCallback05 owner;

    public FullScreenCallbackDe(AdLoadCallback05 owner) {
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
