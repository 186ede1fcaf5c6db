/*
 * Full-screen listener holding an AdLoadCallback06 and acting on the object in that callback's
 * owner field. Of its five handlers, only failure and dismissal change anything.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackDf extends FullScreenContentCallback {
    public final AdLoadCallback06 owner;

    public FullScreenCallbackDf(AdLoadCallback06 owner) {
        this.owner = owner;
    }

    /**
     * Both onAdFailedToShowFullScreenContent() and onAdDismissedFullScreenContent() null
     * interstitialAd on the owner's owner; the rest are empty.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Because the reference is cleared on failure too, the stored interstitial is dropped
        // whichever of the two closing outcomes is reported.
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.owner.interstitialAd = null;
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
