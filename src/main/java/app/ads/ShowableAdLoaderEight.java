package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela6;

public final class ShowableAdLoaderEight extends v1.b_2 {

    public final Levela6 holder;

    public ShowableAdLoaderEight(Levela6 fragment) {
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
        c2.b_2 ad = (c2.b_2) o;

        c2.b_2 loadedAd = ad;
        this.holder.rewardedAd = loadedAd;

        // AdCloseListenerFour clears this same field again in f and h.
        AdCloseListenerFour closeListener = new AdCloseListenerFour(this);
        ad.c(closeListener);
    }
}
