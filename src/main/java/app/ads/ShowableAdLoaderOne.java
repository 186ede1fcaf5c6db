/*
 * Handles the outcome of a rewarded ad load for a Levela24 instance, writing its rewardAd field. A
 * loaded ad is stored there with an AdDismissCallbackL2, built with this loader, as its
 * full-screen callback; a failed load nulls the field.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela24;

public final class ShowableAdLoaderOne extends RewardedAdLoadCallback {

    public final Levela24 holder;

    public ShowableAdLoaderOne(Levela24 fragment) {
        super();
        this.holder = fragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Nulling drops any ad left from an earlier load.
        this.holder.rewardAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd o) {
        RewardedAd ad = (RewardedAd) o;

        RewardedAd loadedAd = ad;
        this.holder.rewardAd = loadedAd;

        AdDismissCallbackL2 closeListener = new AdDismissCallbackL2(this);
        ad.setFullScreenContentCallback(closeListener);
    }
}
