package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback clears the level's interstitialAd, reached through the loader; the
 * other callbacks stay empty.
 */
public final class GammaInterstitialCallback extends FullScreenContentCallback {
    public final GammaInterstitialLoader level;

    public GammaInterstitialCallback(GammaInterstitialLoader level) {
        this.level = level;
    }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        level.level.interstitialAd = null;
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
