/*
 * Reacts to full-screen events of the rewarded ad that AdLoadNullCallback11 stored in Levela31,
 * dropping that screen's rewardedAd reference once the ad closes or cannot be shown, so a spent ad
 * is not held.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both the dismiss and the failed-to-show callback null owner.owner.rewardedAd, while the other
 * callbacks leave it untouched.
 */
public final class AdDismissCallback12 extends FullScreenContentCallback {

    /**
     * Load callback that stored the ad; its own owner is the Levela31 screen.
     */
    public final AdLoadNullCallback11 owner;

    public AdDismissCallback12(AdLoadNullCallback11 owner) {
        this.owner = owner;
    }


    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.owner.rewardedAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.owner.rewardedAd = null;
    }

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdShowedFullScreenContent() {}
}
