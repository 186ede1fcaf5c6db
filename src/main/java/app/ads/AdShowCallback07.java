package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdShowCallback07 extends FullScreenContentCallback {
    public final AdLoadCallback12 owner;

    public AdShowCallback07(AdLoadCallback12 adLoadCallback12) {
        this.owner = adLoadCallback12;
    }

    @Override
    public final void onAdClicked() {

    }

    /**
     * Both onAdDismissedFullScreenContent() and onAdFailedToShowFullScreenContent() set
     * owner.owner.rewardAd to null, so after either call the level no longer
     * holds this ad.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.owner.rewardAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.owner.rewardAd = null;
    }

    @Override
    public final void onAdImpression() {

    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
