/*
 * Levela62RewardLoader.onAdLoaded attaches this listener to the rewarded ad it has just stored.
 * The listener reaches the level as owner.owner, so after a failed show or a dismissal Levela62
 * holds no rewardedAd until that loader's onAdLoaded stores another.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackBb extends FullScreenContentCallback {
    /**
     * The loader that created this listener; its owner field is the Levela62 whose rewardedAd is
     * cleared here.
     */
    public final Levela62RewardLoader owner;

    public FullScreenCallbackBb(Levela62RewardLoader owner) {
        this.owner = owner;
    }

    /**
     * onAdFailedToShowFullScreenContent() and onAdDismissedFullScreenContent() both null the
     * level's rewardedAd; onAdImpression(), onAdShowedFullScreenContent() and onAdClicked() do
     * nothing.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdClicked() {
    }
}
