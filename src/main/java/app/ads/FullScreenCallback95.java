package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The dismiss and the failed-to-show callback both clear the level's interstitialAd, while the
 * other callbacks do nothing.
 */
public final class FullScreenCallback95 extends FullScreenContentCallback {

    public final Levela95RewardLoader owner;

    public FullScreenCallback95(Levela95RewardLoader loader) {
        this.owner = loader;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.owner.interstitialAd = null;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
