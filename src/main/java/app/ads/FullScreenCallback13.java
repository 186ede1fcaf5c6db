package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The dismiss and the failed-to-show callback both clear the level's rewardedAd, while the other
 * callbacks do nothing.
 */
public final class FullScreenCallback13 extends FullScreenContentCallback {

    public final AdLoadCallback13 owner;

    public FullScreenCallback13(AdLoadCallback13 loader) {
        this.owner = loader;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
