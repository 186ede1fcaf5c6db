package app.ads;

public final class AdShowCallback07 extends androidx.activity.result.c_2 {
    public final AdLoadCallback12 owner;

    public AdShowCallback07(AdLoadCallback12 adLoadCallback12) {
        this.owner = adLoadCallback12;
    }

    @Override
    public final void e() {

    }

    /**
     * Both f() and h() set owner.owner.rewardAd to null, so after either call the level no longer
     * holds this ad.
     */
    @Override
    public final void f() {
        this.owner.owner.rewardAd = null;
    }

    @Override
    public final void h() {
        this.owner.owner.rewardAd = null;
    }

    @Override
    public final void i() {

    }

    @Override
    public final void k() {
    }
}
