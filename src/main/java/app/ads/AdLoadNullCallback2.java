/*
 * Receives the outcome of a rewarded ad load for the Levela57 screen: a failure sets
 * mRewardedVideoAd to null, and a success stores the ad there with an AdDismissCallback17 listener
 * that nulls it after closing or a failed show.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.valvono.findandspellkhdev.LevelsIn.Levela57;

public final class AdLoadNullCallback2 extends RewardedAdLoadCallback {

    public final Levela57 owner;

    public AdLoadNullCallback2(Levela57 owner) {
        this.owner = owner;
    }


    // Clears the ad when loading fails.
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        owner.mRewardedVideoAd = null;
    }

    // Keeps the loaded ad and registers its callback.
    @Override
    public final void onAdLoaded(RewardedAd ad) {
        owner.mRewardedVideoAd = (RewardedAd) ad;
        // Registered after the assignment so the listener reaches the same field through owner.
        owner.mRewardedVideoAd
                .setFullScreenContentCallback(new AdDismissCallback17(this));
    }

}
