package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela46;

public final class LoadedAdLoaderTen extends v1.b_2 {

    public final Levela46 holder;

    public LoadedAdLoaderTen(Levela46 fragment) {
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

        // AdCloseListenerEleven later nulls interstitialAd, but only from its f.
        AdCloseListenerEleven closeListener = new AdCloseListenerEleven(this);
        ad.c(closeListener);
    }
}
