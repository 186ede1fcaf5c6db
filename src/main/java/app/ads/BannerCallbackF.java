package app.ads;

import androidx.activity.result.c_2;

/**
 * Despite its name it clears rewardedAd: both f() and h() null the owner's levelScreen field.
 */
public final class BannerCallbackF extends c_2 {
    public final AdLoadCallbackJf owner;

    @Override
    public final void f() {
        this.owner.levelScreen.rewardedAd = null;
    }

    @Override
    public final void e() {
    }

    @Override
    public final void k() {
    }

    @Override
    public final void h() {
        this.owner.levelScreen.rewardedAd = null;
    }

    @Override
    public final void i() {
    }

    public BannerCallbackF(AdLoadCallbackJf owner) {
        super();
        this.owner = owner;
    }
}
