/*
 * Full-screen callback that RewardedLoader7 attaches to each rewarded ad it loads. Dismissing the
 * ad or failing to show it sets the Levela7's rewardedAd back to null through the loader, and the
 * other three callbacks are empty.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both the dismiss and the failed-to-show callback null the level's rewardedAd; the other callbacks
 * do nothing.
 */
public final class RewardedCallback7 extends FullScreenContentCallback {
    /**
     * Holds the loader, so the cleared field is the one that loader filled in onAdLoaded().
     */
    public final RewardedLoader7 level;

    public RewardedCallback7(RewardedLoader7 level) {
        this.level = level;
    }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        level.level.rewardedAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show also leaves the field null, not holding the ad that could not be shown.
        level.level.rewardedAd = null;
    }

    @Override
    public final void onAdImpression() {

    }

    @Override
    public final void onAdShowedFullScreenContent() {

    }
}
