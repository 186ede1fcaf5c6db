package app.ads;

/**
 * Only f clears interstitialAd on the owner's holder; h leaves it set.
 */
public final class AdDismissCallbackL7 extends androidx.activity.result.c_2 {

    public final LoadedAdLoaderTwo owner;

    public AdDismissCallbackL7(LoadedAdLoaderTwo owner) { this.owner = owner; }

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
