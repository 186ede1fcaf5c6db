/*
 * Reaches the ad's holder only as owner.owner, through the Levela22AdLoader passed in, and leaves
 * interstitialAd set when showing fails, so a failed display keeps the stored reference.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback acts, clearing the level's interstitialAd. The other overrides are
 * empty.
 */
public final class FullScreenCallback22 extends FullScreenContentCallback {

    public final Levela22AdLoader owner;

    public FullScreenCallback22(Levela22AdLoader loader) {
        this.owner = loader;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // After dismissal interstitialAd reads null until another ad is stored there.
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
