package app.ads;

/**
 * Only f() has a body: it nulls the level's interstitialAd through the loader.
 */
public final class RewardCloseHandler extends androidx.activity.result.c_2 {
   public final LevelResumeLoader loader;

   public RewardCloseHandler(LevelResumeLoader loader) {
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
   }

   @Override
   public final void f() {
      this.loader.level.mInterstitialAd = null;
   }

   @Override
   public final void i() {
   }
}
