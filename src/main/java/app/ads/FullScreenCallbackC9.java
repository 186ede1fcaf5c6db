/*
 * Full-screen listener attached by Levela53RewardLoader.onAdLoaded. Through the loader's owner
 * field it clears Levela53's rewardedAd, and the level then has no rewarded ad until the loader's
 * onAdLoaded stores a fresh one.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackC9 extends FullScreenContentCallback {
    /**
     * The loader that built this listener, which lets it reach the level as owner.owner.
     */
    public final Levela53RewardLoader owner;

    public FullScreenCallbackC9(Levela53RewardLoader owner) {
        this.owner = owner;
    }

    /**
     * Both onAdFailedToShowFullScreenContent() and onAdDismissedFullScreenContent() drop the
     * level's rewardedAd; the other callbacks are empty.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdClicked() {
    }
}
