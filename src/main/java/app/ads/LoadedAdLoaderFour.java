package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela78;

public final class LoadedAdLoaderFour extends v1.b_2 {

    public final Levela78 holder;

    public LoadedAdLoaderFour(Levela78 fragment) {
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

        AdDismissCallbackLevel78 closeListener = new AdDismissCallbackLevel78(this);
        ad.c(closeListener);
    }
}
