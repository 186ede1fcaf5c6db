/*
 * Listens to full-screen events of an interstitial ad. It reaches Levela8 through the
 * AdLoadLogCallback2 it was created with.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback clears owner.owner.interstitialAd (Levela8), and the other callbacks
 * leave it set.
 */
public final class PsiAdCallback extends FullScreenContentCallback {

    public final AdLoadLogCallback2 owner;

    public PsiAdCallback(AdLoadLogCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdDismissedFullScreenContent() {
        // After the ad is closed the level holds no interstitial.
        owner.owner.interstitialAd = null;
    }

    /**
     * Unlike dismissal, a failed show leaves the same ad in the level's field.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdShowedFullScreenContent() {}
}
