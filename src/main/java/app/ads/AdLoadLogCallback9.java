package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela94;

/**
 * This shares the Levela94 owner with AdLoadNullCallback1 but writes interstitialAd, not
 * rewardedAd.
 */
public final class AdLoadLogCallback9 extends v1.b_2 {

    public final Levela94 owner;

    public AdLoadLogCallback9(Levela94 owner) {
        this.owner = owner;
    }

    // Logs the load error.
    @Override
    public final void g(l1.i_2 loadAdError) {

        Log.e("Error load", loadAdError.toString());
    }

    // Keeps the loaded ad and registers its callback.
    @Override
    public final void j(Object ad) {
        // An ad that is not a v1.a_2 throws ClassCastException before the field changes.
        owner.interstitialAd = (v1.a_2) ad;
        owner.interstitialAd.c(
                new AdDismissCallback10(this));
    }



}
