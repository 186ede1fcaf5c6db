package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdShowCallback11 extends FullScreenContentCallback {
    public final AdLoadCallback11 owner;

    public AdShowCallback11(AdLoadCallback11 adLoadCallback11) {
        this.owner = adLoadCallback11;
    }

    @Override
    public final void onAdClicked() {

    }

    /**
     * Both onAdDismissedFullScreenContent() and onAdFailedToShowFullScreenContent() set
     * owner.owner.rewardedAd to null, so after either call the level no
     * longer holds this ad.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void onAdImpression() {

    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
