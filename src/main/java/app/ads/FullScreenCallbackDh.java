/*
 * Full-screen listener holding an InterstitialLoadCallback02 that reaches the object in that
 * callback's owner field. Four of its five handlers are empty, so dismissal is the only event that
 * changes any state.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackDh extends FullScreenContentCallback {
    public final InterstitialLoadCallback02 owner;

    public FullScreenCallbackDh(InterstitialLoadCallback02 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /**
     * Only onAdDismissedFullScreenContent() nulls interstitialAd on the owner's owner;
     * onAdFailedToShowFullScreenContent() is empty.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Until something stores a new ad, the holder's interstitialAd stays null after this.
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
