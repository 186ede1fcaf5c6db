package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback nulls the loader owner's interstitialAd; after a failed show it keeps
 * the same reference.
 */
public final class AdCloseListenerTwenty extends FullScreenContentCallback {

    public final app.ads.InterstitialLoader55 owner;

    public AdCloseListenerTwenty(app.ads.InterstitialLoader55 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {}

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.level.intel = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public void onAdImpression() {}

    @Override
    public void onAdShowedFullScreenContent() {}
}
