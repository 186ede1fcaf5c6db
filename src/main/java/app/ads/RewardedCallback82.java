/*
 * Full-screen callback that sets owner.levelScreen.rewardedAd to null when the ad is dismissed or
 * fails to show. The remaining three callbacks do nothing.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears rewardedAd: both onAdDismissedFullScreenContent() and onAdFailedToShowFullScreenContent()
 * null the owner's levelScreen field.
 */
public final class RewardedCallback82 extends FullScreenContentCallback {
    /**
     * Set once by the constructor and read on both clearing paths.
     */
    public final AdLoadCallbackJf owner;

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.levelScreen.rewardedAd = null;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.levelScreen.rewardedAd = null;
    }

    @Override
    public final void onAdImpression() {
    }

    /**
     * The constructor sits after the callbacks and only stores the owner, so the class holds no
     * other state.
     */
    public RewardedCallback82(AdLoadCallbackJf owner) {
        super();
        this.owner = owner;
    }
}
