/*
 * Full-screen callback that RewardedLoader38 builds when a rewarded ad loads. It reaches the level
 * through the loader's final owner field, so the slot it empties is always the same Levela38 that
 * the loader filled. Clicks, impressions and the moment the ad is shown change nothing.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * onAdDismissedFullScreenContent() and onAdFailedToShowFullScreenContent() both null the level's
 * rewardedAd; it stays null until RewardedLoader38 stores
 * another.
 */
public final class RewardedCallback38 extends FullScreenContentCallback {
    /**
     * This is the loader that created this callback; it is final and set only in the constructor.
     */
    public final RewardedLoader38 owner;

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void onAdImpression() {
    }

    public RewardedCallback38(RewardedLoader38 owner) {
        super();
        this.owner = owner;
    }
}
