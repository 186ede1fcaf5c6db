package app.ads;

/**
 * Both h() and f() null the level's rewardedAd, so either callback releases the held ad.
 */
public final class DialogCloseHandler extends androidx.activity.result.c_2 {
   public final LevelHelpLoader loader;

   public DialogCloseHandler(LevelHelpLoader loader) {
      this.loader = loader;
   }

   @Override
   public final void k() {
   }

   @Override
   public final void e() {
   }

   @Override
   public final void h() {
      // Same clearing as f(), so the ad is released whichever of the two runs.
      this.loader.level.rewardedAd = null;
   }

   @Override
   public final void f() {
      this.loader.level.rewardedAd = null;
   }

   @Override
   public final void i() {
   }
}
