/*
 * Reacts to full-screen events of the interstitial ad that AdLoadLogCallback3 stored in Levela21,
 * dropping that screen's interstitialAd reference after the user closes the ad.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback clears owner.owner.interstitialAd, and the other callbacks leave it
 * set.
 */
public final class AdDismissCallback14 extends FullScreenContentCallback {

    /**
     * Load callback that stored the ad; its own owner is the Levela21 screen.
     */
    public final AdLoadLogCallback3 owner;

    public AdDismissCallback14(AdLoadLogCallback3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.owner.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdShowedFullScreenContent() {}
}
