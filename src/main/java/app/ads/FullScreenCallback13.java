package app.ads;

/**
 * f and h both clear the level's rewardedAd, while e, i and k do nothing.
 */
public final class FullScreenCallback13 extends androidx.activity.result.c_2 {

    public final AdLoadCallback13 owner;

    public FullScreenCallback13(AdLoadCallback13 loader) {
        this.owner = loader;
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public void h() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public void i() {
    }

    @Override
    public void k() {
    }
}
