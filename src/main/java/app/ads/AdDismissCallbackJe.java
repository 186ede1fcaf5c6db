package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both f and h clear the screen's rewarded ad; e, i and k change nothing.
 */
public final class AdDismissCallbackJe extends FullScreenContentCallback {

    public final AdLoadCallbackKe owner;

    public AdDismissCallbackJe(AdLoadCallbackKe owner) { this.owner = owner; }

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
