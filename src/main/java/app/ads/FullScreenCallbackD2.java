/*
 * Full-screen listener holding an AdLoadCallback03 and acting on the object in that callback's
 * owner field. Impression, show and click events are ignored, so the two reference drops below are
 * the only state changes.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackD2 extends FullScreenContentCallback {
    public final AdLoadCallback03 owner;

    public FullScreenCallbackD2(AdLoadCallback03 owner) {
        this.owner = owner;
    }

    /**
     * Both onAdFailedToShowFullScreenContent() and onAdDismissedFullScreenContent() null rewardedAd
     * on the owner's owner.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Failure ends the same way as dismissal, so either outcome leaves rewardedAd null.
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
