package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela50;

public final class ShowableAdLoaderEleven extends v1.b_2 {

    public final Levela50 holder;

    public ShowableAdLoaderEleven(Levela50 fragment) {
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

        // AdCloseListenerTwelve clears this same field again in f and h.
        AdCloseListenerTwelve closeListener = new AdCloseListenerTwelve(this);
        ad.c(closeListener);
    }
}
