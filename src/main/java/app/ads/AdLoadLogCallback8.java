package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela66;

public final class AdLoadLogCallback8 extends v1.b_2 {

    public final Levela66 owner;

    public AdLoadLogCallback8(Levela66 owner) {
        this.owner = owner;
    }


    // Logs the load error.
    @Override
    public final void g(l1.i_2 loadAdError) {

        // A failed load only logs, so the owner's interstitialAd keeps any earlier value.
        Log.e("Error load", loadAdError.toString());
    }

    // Keeps the loaded ad and registers its callback.
    @Override
    public final void j(Object ad) {
        // An ad that is not a v1.a_2 throws ClassCastException before the field changes.
        owner.interstitialAd = (v1.a_2) ad;
        owner.interstitialAd.c(
                new AdDismissCallback8(this));
    }

}
