package app.ads;

import androidx.activity.result.c_2;

/**
 * f() and h() both null the level's rewardedAd; it stays null until RewardedLoader33 stores
 * another.
 */
public final class RewardedCallback33 extends c_2 {
    public final RewardedLoader33 owner;

    @Override
    public final void f() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void e() {
    }

    @Override
    public final void k() {
    }

    @Override
    public final void h() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void i() {
    }

    public RewardedCallback33(RewardedLoader33 owner) {
        super();
        this.owner = owner;
    }
}
