package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela53;

public final class RewardedLoadCallback04 extends v1.b_2 {
    public final Levela53 owner;

    public RewardedLoadCallback04(Levela53 levela53) {
        this.owner = levela53;
    }

    @Override
    public final void j(Object loadedAd) {
        v1.a_2 interstitialAd = (v1.a_2) loadedAd;
        this.owner.interstitialAd = interstitialAd;
        interstitialAd.c(new AdShowCallback04(this));
    }

    /**
     * A failed load is only logged under tag "Error load"; owner.interstitialAd keeps whatever
     * value it held before.
     */
    @Override
    public final void g(l1.i_2 loadAdError) {
        Log.e("Error load", loadAdError.toString());
    }
}
