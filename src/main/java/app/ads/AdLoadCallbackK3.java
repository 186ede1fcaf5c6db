/*
 * Handles a rewarded ad load for Levela29, storing the ad in rewardedAd and attaching a new
 * InterstitialCallbackK3 that receives this loader.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela29;

public final class AdLoadCallbackK3 extends RewardedAdLoadCallback {

    public final Levela29 levelScreen;

    public AdLoadCallbackK3(Levela29 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onAdLoaded(RewardedAd loaded) {
        RewardedAd rewardedAd = (RewardedAd) loaded;
        levelScreen.rewardedAd = rewardedAd;
        rewardedAd.setFullScreenContentCallback(new InterstitialCallbackK3(this));
    }

    /**
     * Unlike the interstitial loaders, failure sets rewardedAd to null rather than leaving an
     * older ad in place.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        levelScreen.rewardedAd = null;
    }
}
