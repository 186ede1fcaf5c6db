package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the rewarded ad on the owner's level screen on dismissal and on a failed show; other hooks
 * do nothing.
 */
public final class AdDismissCallbackJ7 extends FullScreenContentCallback {

    public final AdLoadCallbackK7 owner;

    public AdDismissCallbackJ7(AdLoadCallbackK7 owner) { this.owner = owner; }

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
