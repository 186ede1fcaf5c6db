package app.ads;

/**
 * Both h() and f() null the level's rewardedAd; the remaining three callbacks do nothing.
 */
public final class AbortClearHandler extends androidx.activity.result.c_2 {
   public final LevelEndLoader loader;

   public AbortClearHandler(LevelEndLoader loader) {
      this.loader = loader;
   }

   @Override
   public final void i() {
   }

   @Override
   public final void h() {
      // Same clearing as f(), so the ad is released whichever of the two runs.
      this.loader.level.rewardedAd = null;
   }

   @Override
   public final void e() {
   }

   @Override
   public final void f() {
      this.loader.level.rewardedAd = null;
   }

   @Override
   public final void k() {
   }
}
