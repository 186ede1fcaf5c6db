package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela10;

public final class LoadedAdLoaderEleven extends v1.b_2 {

    public final Levela10 holder;

    public LoadedAdLoaderEleven(Levela10 fragment) {
        super();
        this.holder = fragment;
    }

    @Override
    public void g(l1.i_2 loadAdError) {
        // Only logs, so interstitialAd keeps any ad stored by an earlier successful call.
        Log.e("Error load", loadAdError.toString());
    }

    @Override
    public void j(Object o) {
        v1.a_2 ad = (v1.a_2) o;

        v1.a_2 loadedAd = ad;
        this.holder.interstitialAd = loadedAd;

        // AdCloseListenerThirteen later nulls interstitialAd, but only from its f.
        AdCloseListenerThirteen closeListener = new AdCloseListenerThirteen(this);
        ad.c(closeListener);
    }
}
