/*
 * Full-screen content callback for an interstitial ad. It reaches the level that holds the ad
 * through two steps: its owner, an InterstitialLoader44, and that object's own owner. Of all its
 * callbacks, only dismissal changes any state.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdShowCallback18 extends FullScreenContentCallback {
    /**
     * This is the object that created this callback. The field the callback clears lives on
     * owner.owner.
     */
    public final InterstitialLoader44 owner;

    public AdShowCallback18(InterstitialLoader44 interstitialLoader44) {
        this.owner = interstitialLoader44;
    }

    @Override
    public final void onAdClicked() {

    }

    /**
     * Only onAdDismissedFullScreenContent() clears owner.owner.interstitialAd; onAdClicked(),
     * onAdFailedToShowFullScreenContent(), onAdImpression() and onAdShowedFullScreenContent() leave
     * the level's field
     * unchanged.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Once the field is null, a dismissed ad is no longer reachable from the level.
        this.owner.owner.interstitialAd = null;
    }

    /**
     * Nothing here is logged or reset, and the adError argument is ignored.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
