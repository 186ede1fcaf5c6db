/*
 * Reacts to full-screen events of the rewarded ad that AdLoadNullCallback2 stored in Levela57,
 * dropping that screen's mRewardedVideoAd reference once the ad closes or cannot be shown, so a
 * spent ad is not held.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both the dismiss and the failed-to-show callback null owner.owner.rewardedAd, while the other
 * callbacks leave it untouched.
 */
public final class AdDismissCallback17 extends FullScreenContentCallback {

    /**
     * Load callback that stored the ad; its own owner is the Levela57 screen.
     */
    public final AdLoadNullCallback2 owner;

    public AdDismissCallback17(AdLoadNullCallback2 owner) {
        this.owner = owner;
    }


    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.owner.mRewardedVideoAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.owner.mRewardedVideoAd = null;
    }

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdShowedFullScreenContent() {}
}
