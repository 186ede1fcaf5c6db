package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela33;
import rewarded.RewardedAd;
import aderror.LoadError;
import adload.LoadCallback;

public final class RewardedLoader33 extends LoadCallback {
    public final Levela33 owner;

    public RewardedLoader33(Levela33 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Throws ClassCastException unless the loaded object is a RewardedAd.
        RewardedAd ad = (RewardedAd) obj;
        this.owner.rewardedAd = ad;
        ad.setFullScreenContentCallback(new RewardedCallback33(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        // Failure nulls the field, dropping any ad an earlier load stored.
        this.owner.rewardedAd = null;
    }
}
