package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela14;
import rewarded.RewardedAd;
import aderror.LoadError;
import adload.LoadCallback;

public final class RewardedLoader14 extends LoadCallback {
    public final Levela14 owner;

    public RewardedLoader14(Levela14 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Throws ClassCastException unless the loaded object is a RewardedAd.
        RewardedAd ad = (RewardedAd) obj;
        this.owner.rewardedAd = ad;
        ad.setFullScreenContentCallback(new AdShowCallback15(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        // Failure nulls the field, dropping any ad an earlier load stored.
        this.owner.rewardedAd = null;
    }
}
