/*
 * Full-screen listener holding an AdLoadCallback07. On a failed show or a dismissal it nulls the
 * field named rewardAd on the object in that callback's owner field, and it ignores the other
 * three events.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackE2 extends FullScreenContentCallback {
    public final AdLoadCallback07 owner;

    public FullScreenCallbackE2(AdLoadCallback07 owner) {
        this.owner = owner;
    }

    /**
     * Both onAdFailedToShowFullScreenContent() and onAdDismissedFullScreenContent() null rewardedAd
     * on the owner's owner.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // This is the same assignment as on dismissal, so both closing outcomes leave rewardAd
        // null.
        this.owner.owner.rewardAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.owner.rewardAd = null;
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
