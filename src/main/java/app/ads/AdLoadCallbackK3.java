package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela29;

public final class AdLoadCallbackK3 extends adload.LoadCallback {

    public final Levela29 levelScreen;

    public AdLoadCallbackK3(Levela29 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onLoaded(Object loaded) {
        rewarded.LoadedRewardedAd rewardedAd = (rewarded.LoadedRewardedAd) loaded;
        levelScreen.rewardedAd = rewardedAd;
        // Set after the field is assigned, so the callback sees this ad already stored.
        rewardedAd.setContentCallback(new InterstitialCallbackK3(this));
    }

    @Override
    public final void onLoadFailed(adcore.LoadError error) {
        // Rewarded failures null the field, unlike interstitial loaders, which only log.
        levelScreen.rewardedAd = null;
    }
}
