package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela97;

public final class LoadedAdLoaderEight extends v1.b_2 {

    public final Levela97 holder;

    public LoadedAdLoaderEight(Levela97 fragment) {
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

        // AdCloseListenerEight later nulls interstitialAd, but only from its f.
        AdCloseListenerEight closeListener = new AdCloseListenerEight(this);
        ad.c(closeListener);
    }
}
