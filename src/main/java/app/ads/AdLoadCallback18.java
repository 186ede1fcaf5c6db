/*
 * Rewarded-ad load callback for Levela18: a successful load stores the ad in the level's
 * rewardedAd field and attaches its full-screen callback, while a failed load sets that field to
 * null.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela18;

public final class AdLoadCallback18 extends RewardedAdLoadCallback {

    public final Levela18 owner;

    public AdLoadCallback18(Levela18 level) {
        this.owner = level;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        // Any ad stored by an earlier load is dropped here, so after a failure rewardedAd always
        // reads null.
        this.owner.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        RewardedAd loadedAd = (RewardedAd) ad;
        this.owner.rewardedAd = loadedAd;
        // FullScreenCallback18 clears rewardedAd again when the ad is dismissed or fails to show.
        loadedAd.setFullScreenContentCallback(new FullScreenCallback18(this));
    }
}
