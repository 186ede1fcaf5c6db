package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both the dismiss and the failed-to-show callback clear the screen's rewarded ad, so either path
 * drops the reference.
 */
public final class AdDismissCallbackJd extends FullScreenContentCallback {

    public final AdLoadCallbackKd owner;

    public AdDismissCallbackJd(AdLoadCallbackKd owner) { this.owner = owner; }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.levelScreen.rewardedAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.levelScreen.rewardedAd = null;
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
