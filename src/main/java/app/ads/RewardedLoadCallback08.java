package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela1;

public final class RewardedLoadCallback08 extends v1.b_2 {
    public final Levela1 owner;

    public RewardedLoadCallback08(Levela1 levela1) {
        this.owner = levela1;
    }

    @Override
    public final void j(Object loadedAd) {
        v1.a_2 interstitialAd = (v1.a_2) loadedAd;
        this.owner.interstitialAd = interstitialAd;
        interstitialAd.c(new AdShowCallback10(this));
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
