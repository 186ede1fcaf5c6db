package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela24;

public final class ShowableAdLoaderOne extends v1.b_2 {

    public final Levela24 holder;

    public ShowableAdLoaderOne(Levela24 fragment) {
        super();
        this.holder = fragment;
    }

    @Override
    public final void g(l1.i_2 loadAdError) {
        // Leaves the field null, dropping any ad kept from an earlier call.
        this.holder.rewardAd = null;
    }

    @Override
    public final void j(Object o) {
        // Throws ClassCastException for anything but a c2.b_2.
        c2.b_2 ad = (c2.b_2) o;

        c2.b_2 loadedAd = ad;
        this.holder.rewardAd = loadedAd;

        AdDismissCallbackLevel24 closeListener = new AdDismissCallbackLevel24(this);
        ad.c(closeListener);
    }
}
