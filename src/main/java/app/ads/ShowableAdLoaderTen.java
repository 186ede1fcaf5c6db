package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela15;

public final class ShowableAdLoaderTen extends v1.b_2 {

    public final Levela15 holder;

    public ShowableAdLoaderTen(Levela15 fragment) {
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

        // AdCloseListenerNine clears this same field again in f and h.
        AdCloseListenerNine closeListener = new AdCloseListenerNine(this);
        ad.c(closeListener);
    }
}
