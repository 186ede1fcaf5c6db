package app.ads;

/**
 * Only f clears interstitialAd on the owner's holder; h leaves it set.
 */
public final class AdDismissCallbackLe extends androidx.activity.result.c_2 {

    public final LoadedAdLoaderFour owner;

    public AdDismissCallbackLe(LoadedAdLoaderFour owner) { this.owner = owner; }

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
