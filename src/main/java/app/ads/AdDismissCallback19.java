package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback clears owner.owner.rewardedAd, and unlike similar rewarded callbacks, a
 * failed show leaves it set.
 */
public final class AdDismissCallback19 extends FullScreenContentCallback {

    public final AdLoadNullCallback4 owner;

    public AdDismissCallback19(AdLoadNullCallback4 owner) {
        this.owner = owner;
    }


    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.owner.rewardedAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdShowedFullScreenContent() {}
}
