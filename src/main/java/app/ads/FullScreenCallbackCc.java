/*
 * Levela67AdLoader.onAdLoaded puts this listener on each interstitial ad it stores, so full-screen
 * events for that ad reach Levela67 through the loader's owner field.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only onAdDismissedFullScreenContent() clears the level's interstitialAd;
 * onAdFailedToShowFullScreenContent() leaves it in place.
 */
public final class FullScreenCallbackCc extends FullScreenContentCallback {
    public final Levela67AdLoader owner;

    public FullScreenCallbackCc(Levela67AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // From here on Levela67 has no interstitialAd until Levela67AdLoader.onAdLoaded stores a
        // new one.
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
