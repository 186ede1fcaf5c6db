/*
 * Handles the result of loading a rewarded ad for a Levela77 level. A successful load stores the
 * ad in the level's rewardedAd field and attaches a FullScreenCallbackDe built from this callback.
 * A failed load sets that field to null.
 */
package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela77;

public final class AdLoadCallback05 extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    public final Levela77 owner;

    public AdLoadCallback05(Levela77 levela77) {
        this.owner = levela77;
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd loadedAd) {
        com.google.android.gms.ads.rewarded.RewardedAd rewardedAd = loadedAd;
        this.owner.rewardedAd = rewardedAd;
        // The show callback is attached only after the level holds the ad.
        rewardedAd.setFullScreenContentCallback(new FullScreenCallbackDe(this));
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        // Any ad the level held before is dropped too, so after a failure the field is always
        // null.
        this.owner.rewardedAd = null;
    }
}
