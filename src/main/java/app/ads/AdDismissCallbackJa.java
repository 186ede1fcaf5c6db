/*
 * Clears the interstitial on the level screen when the shown ad is dismissed. It reaches that
 * screen through the AdLoadCallbackKa that built it. AdLoadCallbackKa.onAdLoaded creates a new
 * instance for every loaded ad, so each ad gets its own callback.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback clears the screen's interstitial; the other callbacks change nothing.
 */
public final class AdDismissCallbackJa extends FullScreenContentCallback {

    /**
     * The loader whose levelScreen field names the screen to update.
     */
    public final AdLoadCallbackKa owner;

    public AdDismissCallbackJa(AdLoadCallbackKa owner) { this.owner = owner; }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.levelScreen.interstitialAd = null;
    }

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
