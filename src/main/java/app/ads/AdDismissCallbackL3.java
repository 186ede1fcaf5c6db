package app.ads;

/**
 * Only f clears interstitialAd on the owner's holder; h leaves it set.
 */
public final class AdDismissCallbackL3 extends androidx.activity.result.c_2 {

    public final LoadedAdLoaderOne owner;

    public AdDismissCallbackL3(LoadedAdLoaderOne owner) { this.owner = owner; }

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
