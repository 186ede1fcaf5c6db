package app.ads;

public final class FullScreenCallbackDh extends androidx.activity.result.c_2 {
    public final RewardedLoadCallback02 owner;

    public FullScreenCallbackDh(RewardedLoadCallback02 owner) {
        this.owner = owner;
    }

    @Override
    public void h() {
    }

    /**
     * Only f() nulls interstitialAd on the owner's owner; h() is empty.
     */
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
