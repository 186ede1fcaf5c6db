package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela92;

public final class LoadedAdLoaderSeven extends v1.b_2 {

    public final Levela92 holder;

    public LoadedAdLoaderSeven(Levela92 fragment) {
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

        // AdCloseListenerSeven later nulls interstitialAd, but only from its f.
        AdCloseListenerSeven closeListener = new AdCloseListenerSeven(this);
        ad.c(closeListener);
    }
}
