package app.ads;

/**
 * f and h both clear the level's interstitialAd, while e, i and k do nothing.
 */
public final class FullScreenCallback67 extends androidx.activity.result.c_2 {

    public final Levela67RewardLoader owner;

    public FullScreenCallback67(Levela67RewardLoader loader) {
        this.owner = loader;
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public void h() {
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public void i() {
    }

    @Override
    public void k() {
    }
}
