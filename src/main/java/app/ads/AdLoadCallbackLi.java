/*
 * Writes a loaded rewarded ad to Levela97.rewardedAd and attaches an AdDismissCallbackKi, which
 * clears the field through this loader after a dismissal or a failed show.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela97;

public final class AdLoadCallbackLi extends RewardedAdLoadCallback {

    public final Levela97 levelScreen;

    public AdLoadCallbackLi(Levela97 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onAdLoaded(RewardedAd loaded) {
        RewardedAd rewardedAd = (RewardedAd) loaded;
        levelScreen.rewardedAd = rewardedAd;
        rewardedAd.setFullScreenContentCallback(new AdDismissCallbackKi(this));
    }

    /**
     * A failed load also nulls rewardedAd, so the screen is left without an ad rather than with an
     * older one.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        levelScreen.rewardedAd = null;
    }
}
