/*
 * Rewarded-ad load callback for Levela43 that stores a loaded ad in the level's rewardedAd field
 * and sets that field to null when loading fails.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela43;

public final class AdLoadCallback43 extends RewardedAdLoadCallback {

    public final Levela43 owner;

    public AdLoadCallback43(Levela43 level) {
        this.owner = level;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        this.owner.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        RewardedAd loadedAd = (RewardedAd) ad;
        this.owner.rewardedAd = loadedAd;
        // The ad's full-screen events go to AdDismissCallback22, which is built with this loader
        // rather than with the level.
        loadedAd.setFullScreenContentCallback(new AdDismissCallback22(this));
    }
}
