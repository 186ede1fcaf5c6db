package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela2;

public final class AdLoadCallbackL1 extends adload.LoadCallback {

    public final Levela2 levelScreen;

    public AdLoadCallbackL1(Levela2 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onLoaded(Object loaded) {
        rewarded.LoadedRewardedAd rewardedAd = (rewarded.LoadedRewardedAd) loaded;
        levelScreen.rewardedAd = rewardedAd;
        // Attached after storing, so the callback reaches a screen that already holds this ad.
        rewardedAd.setContentCallback(new AdDismissCallbackK1(this));
    }

    @Override
    public final void onLoadFailed(adcore.LoadError error) {
        // Failure clears the field, so no earlier rewarded ad survives a failed reload.
        levelScreen.rewardedAd = null;
    }
}
