/*
 * Handles the result of loading a rewarded ad for a Levela44 level. A successful load stores the
 * ad in the level's rewardedAd field and attaches an AdShowCallback03. That callback clears the
 * same field again when the ad is dismissed or fails to show.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela44;

public final class AdLoadCallback09 extends RewardedAdLoadCallback {
    public final Levela44 owner;

    public AdLoadCallback09(Levela44 levela44) {
        this.owner = levela44;
    }

    @Override
    public final void onAdLoaded(RewardedAd loadedAd) {
        RewardedAd rewardedAd = (RewardedAd) loadedAd;
        this.owner.rewardedAd = rewardedAd;
        // The show callback reaches the level through this object's owner field.
        rewardedAd.setFullScreenContentCallback(new AdShowCallback03(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // After a failure the field is always null, whatever it held before.
        this.owner.rewardedAd = null;
    }
}
