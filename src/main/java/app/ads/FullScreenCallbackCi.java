package app.ads;

/**
 * Only f() clears the level's interstitialAd; h() leaves it in place.
 */
public final class FullScreenCallbackCi extends androidx.activity.result.c_2 {
    public final Levela95AdLoader owner;

    public FullScreenCallbackCi(Levela95AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void h() {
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
