package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela64;

public final class ShowableAdLoaderFour extends v1.b_2 {

    public final Levela64 holder;

    public ShowableAdLoaderFour(Levela64 fragment) {
        super();
        this.holder = fragment;
    }

    @Override
    public final void g(l1.i_2 loadAdError) {
        // Leaves the field null, dropping any ad kept from an earlier call.
        this.holder.rewardedAd = null;
    }

    @Override
    public final void j(Object o) {
        // Throws ClassCastException for anything but a c2.b_2.
        c2.b_2 ad = (c2.b_2) o;

        c2.b_2 loadedAd = ad;
        this.holder.rewardedAd = loadedAd;

        AdDismissCallbackLevel64 closeListener = new AdDismissCallbackLevel64(this);
        ad.c(closeListener);
    }
}
