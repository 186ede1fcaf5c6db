/*
 * Receives the interstitial load outcome for one Levela14 instance. On success the ad is stored on
 * the level, then handed an InterstitialCallback14 built around this loader. That callback reaches
 * the level through owner. On failure the level's field stays as it was.
 */
package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela14;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores an InterstitialAd in Levela14.interstitialAd; RewardedLoader14 fills
 * the level's rewardedAd separately.
 */
public final class InterstitialLoader14 extends InterstitialAdLoadCallback {
    /**
     * Shared with InterstitialCallback14, which gets this loader rather than the level itself.
     */
    public final Levela14 owner;

    public InterstitialLoader14(Levela14 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd ad = (InterstitialAd) obj;
        this.owner.interstitialAd = ad;
        // Attached after the store, so the field already holds this ad when its full-screen events
        // arrive.
        ad.setFullScreenContentCallback(new InterstitialCallback14(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {

        // Failure is only logged.
        Log.e("Error load", loadError.toString());
    }
}
