package app.ads;

/**
 * Only f acts, clearing the level's interstitialAd. The other overrides are empty.
 */
public final class FullScreenCallback71 extends androidx.activity.result.c_2 {

    public final Levela71AdLoader owner;

    public FullScreenCallback71(Levela71AdLoader loader) {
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
    }

    @Override
    public void i() {
    }

    @Override
    public void k() {
    }
}
