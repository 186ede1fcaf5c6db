/*
 * Handles the outcome of a rewarded ad load for a Levela55 instance, which keeps it in a field
 * named videoAd. A loaded ad is stored there and given an AdCloseListenerThree built with this
 * loader; a failed load sets the field to null.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.valvono.findandspellkhdev.LevelsIn.Levela55;

public final class ShowableAdLoaderSeven extends RewardedAdLoadCallback {

    public final Levela55 holder;

    public ShowableAdLoaderSeven(Levela55 fragment) {
        super();
        this.holder = fragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Nulling drops any ad left from an earlier load, so after a failed load videoAd holds no
        // ad.
        this.holder.videoAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd o) {
        RewardedAd ad = (RewardedAd) o;

        RewardedAd loadedAd = ad;
        this.holder.videoAd = loadedAd;

        // AdCloseListenerThree clears this same field again when the ad is dismissed or fails to
        // show.
        AdCloseListenerThree closeListener = new AdCloseListenerThree(this);
        ad.setFullScreenContentCallback(closeListener);
    }
}
