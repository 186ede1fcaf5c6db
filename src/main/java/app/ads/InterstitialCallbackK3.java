/*
 * Full-screen ad callback tied to one AdLoadCallbackK3 that empties that owner's levelScreen
 * interstitial slot. The slot is emptied whether the ad closes normally or never appears, so no ad
 * that has already been used or has failed stays stored afterwards.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Unlike the other interstitial callbacks here, both onAdDismissedFullScreenContent() and
 * onAdFailedToShowFullScreenContent() null levelScreen.interstitialAd;
 * the rest are empty.
 */
public final class InterstitialCallbackK3 extends FullScreenContentCallback {
    /**
     * This owner is final and set in the constructor; its levelScreen must be non-null when either
     * clearing event fires.
     */
    public final AdLoadCallbackK3 owner;

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.levelScreen.interstitialAd = null;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Clearing here as well as on dismissal covers the case where the ad never appears at all.
        this.owner.levelScreen.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
    }

    public InterstitialCallbackK3(AdLoadCallbackK3 owner) {
        super();
        this.owner = owner;
    }
}
