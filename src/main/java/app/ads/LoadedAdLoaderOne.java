package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela29;

public final class LoadedAdLoaderOne extends v1.b_2 {

    public final Levela29 holder;

    public LoadedAdLoaderOne(Levela29 fragment) {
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
        // Throws ClassCastException for anything but a v1.a_2.
        v1.a_2 ad = (v1.a_2) o;

        v1.a_2 loadedAd = ad;
        this.holder.interstitialAd = loadedAd;

        AdCloseListenerLevel29 closeListener = new AdCloseListenerLevel29(this);
        ad.c(closeListener);
    }
}
