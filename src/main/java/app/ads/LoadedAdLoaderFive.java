package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela2;

public final class LoadedAdLoaderFive extends v1.b_2 {

    public final Levela2 holder;

    public LoadedAdLoaderFive(Levela2 fragment) {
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

        AdDismissCallbackLevel2 closeListener = new AdDismissCallbackLevel2(this);
        ad.c(closeListener);
    }
}
