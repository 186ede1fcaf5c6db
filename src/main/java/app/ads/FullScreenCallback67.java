package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * f and h both clear the level's interstitialAd, while e, i and k do nothing.
 */
public final class FullScreenCallback67 extends FullScreenContentCallback {

    public final Levela67RewardLoader owner;

    public FullScreenCallback67(Levela67RewardLoader loader) {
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
