/*
 * Handles a rewarded ad load for Levela82, storing a loaded ad in rewardedAd and attaching a new
 * RewardedCallback82 built with this loader.
 */
package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela82;

public final class AdLoadCallbackJf extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {

    public final Levela82 levelScreen;

    public AdLoadCallbackJf(Levela82 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd loaded) {
        com.google.android.gms.ads.rewarded.RewardedAd rewardedAd = loaded;
        levelScreen.rewardedAd = rewardedAd;
        rewardedAd.setFullScreenContentCallback(new RewardedCallback82(this));
    }

    /**
     * Clearing on failure means the screen holds no earlier rewarded ad after a load that did not
     * succeed.
     */
    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        levelScreen.rewardedAd = null;
    }
}
