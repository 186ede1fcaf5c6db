package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela69;

public final class AdLoadCallbackLc extends adload.LoadCallback {

    public final Levela69 levelScreen;

    public AdLoadCallbackLc(Levela69 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onLoaded(Object loaded) {
        rewarded.LoadedRewardedAd rewardedAd = (rewarded.LoadedRewardedAd) loaded;
        levelScreen.rewardedAd = rewardedAd;
        // Attached after storing, so the callback reaches a screen that already holds this ad.
        rewardedAd.setContentCallback(new AdDismissCallbackKc(this));
    }

    @Override
    public final void onLoadFailed(adcore.LoadError error) {
        // Failure clears the field, so no earlier rewarded ad survives a failed reload.
        levelScreen.rewardedAd = null;
    }
}
