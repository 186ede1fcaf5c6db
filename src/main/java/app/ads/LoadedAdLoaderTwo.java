package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela45;

public final class LoadedAdLoaderTwo extends v1.b_2 {

    public final Levela45 holder;

    public LoadedAdLoaderTwo(Levela45 fragment) {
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
        v1.a_2 interstitialAd = (v1.a_2) o;

        v1.a_2 loadedAd = interstitialAd;
        this.holder.interstitialAd = loadedAd;

        AdDismissCallbackLevel45 closeListener = new AdDismissCallbackLevel45(this);
        interstitialAd.c(closeListener);
    }
}
