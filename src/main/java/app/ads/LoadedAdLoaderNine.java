package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela41;

public final class LoadedAdLoaderNine extends v1.b_2 {

    public final Levela41 holder;

    public LoadedAdLoaderNine(Levela41 fragment) {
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

        // AdCloseListenerTen later nulls interstitialAd, but only from its f.
        AdCloseListenerTen closeListener = new AdCloseListenerTen(this);
        ad.c(closeListener);
    }
}
