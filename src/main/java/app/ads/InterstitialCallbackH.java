/*
 * Full-screen ad callback tied to one AdLoadCallbackJh. It reaches the screen to clear through
 * that owner's levelScreen field, so levelScreen must be non-null when the dismiss event arrives,
 * or the call throws.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only onAdDismissedFullScreenContent() acts: it nulls the interstitialAd of the owner's
 * levelScreen; other overrides are
 * empty.
 */
public final class InterstitialCallbackH extends FullScreenContentCallback {
    /**
     * This owner is final and set only in the constructor, so each callback serves exactly one
     * owner.
     */
    public final AdLoadCallbackJh owner;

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

    /**
     * A show failure leaves interstitialAd in place.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdImpression() {
    }

    public InterstitialCallbackH(AdLoadCallbackJh owner) {
        super();
        this.owner = owner;
    }
}
