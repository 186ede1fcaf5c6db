/*
 * Receives the outcome of a rewarded ad load for the Levela94 screen: a failure sets its
 * rewardedAd field to null, and a success stores the ad there and attaches a full-screen listener
 * built with this callback.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela94;

public final class AdLoadNullCallback1 extends RewardedAdLoadCallback {

    public final Levela94 owner;

    public AdLoadNullCallback1(Levela94 owner) {
        this.owner = owner;
    }


    // Clears the ad when loading fails.
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        owner.rewardedAd = null;
    }

    // Keeps the loaded ad and registers its callback.
    @Override
    public final void onAdLoaded(RewardedAd ad) {
        owner.rewardedAd = (RewardedAd) ad;
        // Registered after the assignment, so the listener can reach this ad through this
        // callback's owner.
        owner.rewardedAd
                .setFullScreenContentCallback(new OmegaAdCallback(this));
    }

}
