package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.valvono.findandspellkhdev.LevelsIn.Levela71;

/**
 * Stores each loaded rewarded ad in Levela71.rewardedAd and attaches AdDismissCallback16; a
 * failed load clears the field.
 */
public final class RewardedCallback extends RewardedAdLoadCallback {
    public final Levela71 owner;

    public RewardedCallback(Levela71 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        owner.rewardedAd = ad;
        ad.setFullScreenContentCallback(new AdDismissCallback16(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        owner.rewardedAd = null;
    }
}
