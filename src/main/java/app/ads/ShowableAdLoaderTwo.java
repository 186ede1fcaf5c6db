/*
 * Handles the outcome of a rewarded ad load for a Levela41 instance: a loaded ad goes into
 * rewardedAd with an AdDismissCallbackL6 as its full-screen callback, a failed load nulls that
 * field. LoadedAdLoaderNine writes the separate interstitialAd field of the same type.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela41;

public final class ShowableAdLoaderTwo extends RewardedAdLoadCallback {

    public final Levela41 holder;

    public ShowableAdLoaderTwo(Levela41 fragment) {
        super();
        this.holder = fragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Nulling drops any ad left from an earlier load.
        this.holder.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd o) {
        RewardedAd ad = (RewardedAd) o;

        RewardedAd loadedAd = ad;
        this.holder.rewardedAd = loadedAd;

        AdDismissCallbackL6 closeListener = new AdDismissCallbackL6(this);
        ad.setFullScreenContentCallback(closeListener);
    }
}
