package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both the dismiss and the failed-to-show callback clear the screen's rewarded ad; the remaining
 * hooks are empty.
 */
public final class AdDismissCallbackJg extends FullScreenContentCallback {

    public final AdLoadCallbackKg owner;

    public AdDismissCallbackJg(AdLoadCallbackKg owner) { this.owner = owner; }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.levelScreen.mRewardedAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.levelScreen.mRewardedAd = null;
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
