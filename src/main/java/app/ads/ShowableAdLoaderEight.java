/*
 * Handles the outcome of a rewarded ad load for a Levela6 instance, keeping the holder's
 * rewardedAd field in step with it. A loaded ad is stored there and given an AdCloseListenerFour
 * built with this loader; a failed load sets the field to null.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.valvono.findandspellkhdev.LevelsIn.Levela6;

public final class ShowableAdLoaderEight extends RewardedAdLoadCallback {

    public final Levela6 holder;

    public ShowableAdLoaderEight(Levela6 fragment) {
        super();
        this.holder = fragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Nulling drops any ad left from an earlier load, so after a failed load the field holds
        // no ad.
        this.holder.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd o) {
        RewardedAd ad = (RewardedAd) o;

        RewardedAd loadedAd = ad;
        this.holder.rewardedAd = loadedAd;

        // AdCloseListenerFour clears this same field again when the ad is dismissed or fails to
        // show.
        AdCloseListenerFour closeListener = new AdCloseListenerFour(this);
        ad.setFullScreenContentCallback(closeListener);
    }
}
