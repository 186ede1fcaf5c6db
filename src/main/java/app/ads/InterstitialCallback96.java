/*
 * Frees a Levela96 screen's interstitial slot once its ad closes. The callback goes back through
 * InterstitialLoader96B and then that loader's owner level, so it clears the same level the loader
 * filled. Every other full-screen event is ignored.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback96 extends FullScreenContentCallback {
    /**
     * This is the loader that attached this callback, and its owner is the level whose slot gets
     * cleared; it is final and set only in the constructor.
     */
    public final InterstitialLoader96B owner;

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Only onAdDismissedFullScreenContent() acts: it nulls the level's interstitialAd, which
        // stays null until
        // InterstitialLoader96B stores another.
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    /**
     * A failed show does not clear interstitialAd, so the same ad object stays stored.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdImpression() {
    }

    public InterstitialCallback96(InterstitialLoader96B owner) {
        super();
        this.owner = owner;
    }
}
