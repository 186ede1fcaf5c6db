package app.ads;

/**
 * Only f() clears the level's interstitialAd; h() leaves it in place.
 */
public final class FullScreenCallbackCc extends androidx.activity.result.c_2 {
    public final Levela67AdLoader owner;

    public FullScreenCallbackCc(Levela67AdLoader owner) {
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
