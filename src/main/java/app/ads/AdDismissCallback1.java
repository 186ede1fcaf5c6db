/*
 * Reacts to full-screen events of the rewarded ad that AdLoadNullCallback5 stored in Levela9,
 * dropping that screen's mRewardedAd reference once the ad closes or cannot be shown, so a spent
 * ad is not held.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both the dismiss and the failed-to-show callback null owner.owner.rewardedAd, while the other
 * callbacks leave it untouched.
 */
public final class AdDismissCallback1 extends FullScreenContentCallback {

    /**
     * Load callback that stored the ad; its own owner is the Levela9 screen.
     */
    public final AdLoadNullCallback5 owner;

    public AdDismissCallback1(AdLoadNullCallback5 owner) {
        this.owner = owner;
    }


    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.owner.mRewardedAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.owner.mRewardedAd = null;
    }

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdShowedFullScreenContent() {}
}
