package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela14;
import aderror.LoadError;
import adload.InterstitialAd;
import adload.LoadCallback;

/**
 * Despite the name it stores an InterstitialAd in Levela14.interstitialAd; RewardedLoader14 fills
 * the level's rewardedAd separately.
 */
public final class BannerLoader14 extends LoadCallback {
    public final Levela14 owner;

    public BannerLoader14(Levela14 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd ad = (InterstitialAd) obj;
        this.owner.interstitialAd = ad;
        ad.setFullScreenContentCallback(new BannerCallback14(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        // Failure is only logged.
        Log.e("Error load", loadError.toString());
    }
}
