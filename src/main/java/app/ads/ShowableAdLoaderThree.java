/*
 * Handles the outcome of a rewarded ad load for a Levela10 instance: a loaded ad goes into
 * rewardedAd with an AdDismissCallbackLUnderscore as its full-screen callback, a failed load nulls
 * that field. LoadedAdLoaderEleven writes the separate mInterstitialAd field of the same type.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.valvono.findandspellkhdev.LevelsIn.Levela10;

public final class ShowableAdLoaderThree extends RewardedAdLoadCallback {

    public final Levela10 holder;

    public ShowableAdLoaderThree(Levela10 fragment) {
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

        AdDismissCallbackLUnderscore closeListener = new AdDismissCallbackLUnderscore(this);
        ad.setFullScreenContentCallback(closeListener);
    }
}
