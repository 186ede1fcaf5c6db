package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback clears owner.owner.rewardedAd, and unlike similar rewarded callbacks, a
 * failed show leaves it set.
 */
public final class AdDismissCallback15 extends FullScreenContentCallback {

    public final AdLoadLogCallback4 owner;

    public AdDismissCallback15(AdLoadLogCallback4 owner) {
        this.owner = owner;
    }


    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.owner.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdShowedFullScreenContent() {}
}
