package app.ads;

/**
 * Only f acts, clearing interstitialAd on the owner's holder; h does nothing here.
 */
public final class AdDismissCallbackLd extends androidx.activity.result.c_2 {

    public final LoadedAdLoaderThree owner;

    public AdDismissCallbackLd(LoadedAdLoaderThree owner) {
        this.owner = owner;
    }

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
