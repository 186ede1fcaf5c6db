package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the dismiss callback clears the screen's interstitial; a failed show leaves it set, unlike
 * the rewarded-ad variants.
 */
public final class AdDismissCallbackJ9 extends FullScreenContentCallback {

    public final AdLoadCallbackK9 owner;

    public AdDismissCallbackJ9(AdLoadCallbackK9 owner) { this.owner = owner; }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.levelScreen.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
