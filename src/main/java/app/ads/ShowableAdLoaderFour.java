/*
 * Handles the outcome of a rewarded ad load for a Levela64 instance: a loaded ad goes into
 * rewardedAd with an AdDismissCallbackLb as its full-screen callback, a failed load nulls that
 * field. LoadedAdLoaderTwelve writes the separate interstitialAd field of the same type.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.valvono.findandspellkhdev.LevelsIn.Levela64;

public final class ShowableAdLoaderFour extends RewardedAdLoadCallback {

    public final Levela64 holder;

    public ShowableAdLoaderFour(Levela64 fragment) {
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

        AdDismissCallbackLb closeListener = new AdDismissCallbackLb(this);
        ad.setFullScreenContentCallback(closeListener);
    }
}
