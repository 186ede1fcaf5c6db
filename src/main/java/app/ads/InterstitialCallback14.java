/*
 * Full-screen event callback whose dismissal handler drops the ad through owner, an
 * InterstitialLoader14, and then that loader's owner field. The constructor is declared after the
 * overrides.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the level's interstitialAd; only onAdDismissedFullScreenContent() acts, the rest are
 * empty.
 */
public final class InterstitialCallback14 extends FullScreenContentCallback {
    /**
     * Final and set once by the constructor.
     */
    public final InterstitialLoader14 owner;

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Both owner and owner.owner must be non-null at dismissal, or this throws
        // NullPointerException.
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdImpression() {
    }

    public InterstitialCallback14(InterstitialLoader14 owner) {
        super();
        this.owner = owner;
    }
}
