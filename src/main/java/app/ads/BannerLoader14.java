package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela14;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Despite the name it stores an InterstitialAd in Levela14.interstitialAd; RewardedLoader14 fills
 * the level's rewardedAd separately.
 */
public final class BannerLoader14 extends InterstitialAdLoadCallback {
    public final Levela14 owner;

    public BannerLoader14(Levela14 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd ad = (InterstitialAd) obj;
        this.owner.interstitialAd = ad;
        ad.setFullScreenContentCallback(new BannerCallback14(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {

        // Failure is only logged.
        Log.e("Error load", loadError.toString());
    }
}
