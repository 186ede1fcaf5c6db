/*
 * Handles the result of loading a rewarded ad for a Levela32 level. A successful load stores the
 * ad in the level's rewardedAd field and attaches a FullScreenCallbackD4 built from this callback.
 * A failed load sets that field to null.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela32;

public final class AdLoadCallback01 extends RewardedAdLoadCallback {
    public final Levela32 owner;

    public AdLoadCallback01(Levela32 levela32) {
        this.owner = levela32;
    }

    @Override
    public final void onAdLoaded(RewardedAd loadedAd) {
        // The cast adds nothing, since the parameter is already declared as RewardedAd.
        RewardedAd rewardedAd = (RewardedAd) loadedAd;
        this.owner.rewardedAd = rewardedAd;
        // The show callback is attached only after the level holds the ad.
        rewardedAd.setFullScreenContentCallback(new FullScreenCallbackD4(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Any ad the level held before is dropped too, so after a failure the field is always
        // null.
        this.owner.rewardedAd = null;
    }
}
