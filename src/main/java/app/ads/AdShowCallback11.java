package app.ads;

public final class AdShowCallback11 extends androidx.activity.result.c_2 {
    public final AdLoadCallback11 owner;

    public AdShowCallback11(AdLoadCallback11 adLoadCallback11) {
        this.owner = adLoadCallback11;
    }

    @Override
    public final void e() {

    }

    /**
     * Both f() and h() set owner.owner.rewardedAd to null, so after either call the level no
     * longer holds this ad.
     */
    @Override
    public final void f() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void h() {
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void i() {

    }

    @Override
    public final void k() {
    }
}
