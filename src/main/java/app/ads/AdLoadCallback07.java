/*
 * Handles the result of loading a rewarded ad for a Levela23 level, using that level's rewardAd
 * field. A successful load stores the ad there and attaches a FullScreenCallbackE2 built from this
 * callback. A failed load sets the field to null.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela23;

public final class AdLoadCallback07 extends RewardedAdLoadCallback {
    public final Levela23 owner;

    public AdLoadCallback07(Levela23 levela23) {
        this.owner = levela23;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        // The cast adds nothing, since the parameter is already declared as RewardedAd.
        RewardedAd ad = (RewardedAd) rewardedAd;
        this.owner.rewardAd = ad;
        // The show callback is attached only after the level holds the ad.
        ad.setFullScreenContentCallback(new FullScreenCallbackE2(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // After a failure the field is always null, whatever it held before.
        this.owner.rewardAd = null;
    }
}
