/*
 * Handles the result of loading a rewarded ad for a Levela19 level, using that level's rewardAd
 * field. A successful load stores the ad there and attaches an AdShowCallback07. That callback
 * sets rewardAd back to null when the ad is dismissed or fails to show.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela19;

public final class AdLoadCallback12 extends RewardedAdLoadCallback {
    public final Levela19 owner;

    public AdLoadCallback12(Levela19 levela19) {
        this.owner = levela19;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        RewardedAd ad = (RewardedAd) rewardedAd;
        this.owner.rewardAd = ad;
        // The show callback reaches the level through this object's owner field.
        ad.setFullScreenContentCallback(new AdShowCallback07(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // After a failure the field is always null, whatever it held before.
        this.owner.rewardAd = null;
    }
}
