/*
 * Full-screen event callback that drops the interstitial reference kept on owner.levelScreen when
 * the ad is dismissed. Clicks, impressions, show and show-failure events change nothing.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears levelScreen.rewardedAd in onAdDismissedFullScreenContent() only;
 * onAdFailedToShowFullScreenContent() is empty, unlike the other rewarded callbacks
 * here.
 */
public final class InterstitialCallback38 extends FullScreenContentCallback {
    /**
     * Final and set by the constructor declared at the end of the class.
     */
    public final AdLoadCallbackK5 owner;

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The field cleared is interstitialAd. Both owner and owner.levelScreen must be non-null
        // at dismissal, or this throws NullPointerException.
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
    }

    @Override
    public final void onAdImpression() {
    }

    public InterstitialCallback38(AdLoadCallbackK5 owner) {
        super();
        this.owner = owner;
    }
}
