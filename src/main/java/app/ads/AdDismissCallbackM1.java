package app.ads;

/**
 * Only f clears interstitialAd on the owner's holder; h leaves it set.
 */
public final class AdDismissCallbackM1 extends androidx.activity.result.c_2 {

    public final LoadedAdLoaderFive owner;

    public AdDismissCallbackM1(LoadedAdLoaderFive owner) { this.owner = owner; }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
        owner.holder.interstitialAd = null;
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void k() {
    }
}
