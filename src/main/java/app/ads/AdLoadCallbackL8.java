package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela5;

public final class AdLoadCallbackL8 extends adload.LoadCallback {

    public final Levela5 levelScreen;

    public AdLoadCallbackL8(Levela5 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onLoaded(Object loaded) {
        rewarded.LoadedRewardedAd rewardedAd = (rewarded.LoadedRewardedAd) loaded;
        levelScreen.rewardedAd = rewardedAd;
        // Attached after storing, so the callback reaches a screen that already holds this ad.
        rewardedAd.setContentCallback(new AdDismissCallbackK8(this));
    }

    @Override
    public final void onLoadFailed(adcore.LoadError error) {
        // Failure clears the field, so no earlier rewarded ad survives a failed reload.
        levelScreen.rewardedAd = null;
    }
}
