/*
 * Keeps a loaded rewarded ad on Levela78 and gives it a new AdDismissCallbackJe built with this
 * loader, so the callback edits this same screen.
 */
package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela78;

public final class AdLoadCallbackKe extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {

    public final Levela78 levelScreen;

    public AdLoadCallbackKe(Levela78 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd loaded) {
        com.google.android.gms.ads.rewarded.RewardedAd rewardedAd = loaded;
        levelScreen.rewardedAd = rewardedAd;
        rewardedAd.setFullScreenContentCallback(new AdDismissCallbackJe(this));
    }

    /**
     * Sets rewardedAd to null when loading fails, matching how Je clears it after a show ends or
     * fails.
     */
    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        levelScreen.rewardedAd = null;
    }
}
