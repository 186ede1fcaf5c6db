package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela92;

public final class AdLoadCallbackLh extends adload.LoadCallback {

    public final Levela92 levelScreen;

    public AdLoadCallbackLh(Levela92 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onLoaded(Object loaded) {
        rewarded.LoadedRewardedAd rewardedAd = (rewarded.LoadedRewardedAd) loaded;
        levelScreen.rewardedAd = rewardedAd;
        // Attached after storing, so the callback reaches a screen that already holds this ad.
        rewardedAd.setContentCallback(new AdDismissCallbackKh(this));
    }

    @Override
    public final void onLoadFailed(adcore.LoadError error) {
        // Failure clears the field, so no earlier rewarded ad survives a failed reload.
        levelScreen.rewardedAd = null;
    }
}
