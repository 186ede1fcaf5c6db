/*
 * Load callback for Levela95's rewarded ad, kept apart from Levela95AdLoader, which fills
 * interstitialAd. On success it stores the ad and attaches a FullScreenCallback95 built from this
 * loader.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.LevelsIn.Levela95;

public final class Levela95RewardLoader extends RewardedAdLoadCallback {
    public final Levela95 owner;

    public Levela95RewardLoader(Levela95 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        // Nulling here means an ad from an earlier load is not kept after a failed reload.
        this.owner.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd object) {
        RewardedAd ad = (RewardedAd) object;
        this.owner.rewardedAd = ad;
        ad.setFullScreenContentCallback(new FullScreenCallback95(this));
    }
}
