package app.ads;

public final class AdShowCallback03 extends androidx.activity.result.c_2 {
    public final AdLoadCallback09 owner;

    public AdShowCallback03(AdLoadCallback09 adLoadCallback09) {
        this.owner = adLoadCallback09;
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
