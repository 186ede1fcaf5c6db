package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela63;
import rewarded.RewardedAd;
import aderror.LoadError;
import adload.LoadCallback;

public final class RewardedLoader63 extends LoadCallback {
    public final Levela63 owner;

    public RewardedLoader63(Levela63 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Throws ClassCastException unless the loaded object is a RewardedAd.
        RewardedAd ad = (RewardedAd) obj;
        this.owner.rewardedAd = ad;
        ad.setFullScreenContentCallback(new AdShowCallback19(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        // Failure nulls the field, dropping any ad an earlier load stored.
        this.owner.rewardedAd = null;
    }
}
