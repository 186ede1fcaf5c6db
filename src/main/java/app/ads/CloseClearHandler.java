package app.ads;

/**
 * Keeps its loader so f() can reach the level's interstitialAd; every other callback is empty.
 */
public final class CloseClearHandler extends androidx.activity.result.c_2 {
   public final LevelMenuLoader loader;

   public CloseClearHandler(LevelMenuLoader loader) {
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
      // Drops the held ad so the level no longer references it.
      this.loader.level.interstitialAd = null;
   }

   @Override
   public final void i() {
   }
}
