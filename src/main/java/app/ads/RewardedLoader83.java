package app.ads;

import com.valvono.findandspellkhdev.LevelsIn.Levela83;

/**
 * Stores a loaded c2.b_2 on Levela83.rewardedAd and clears that field when loading fails.
 */
public final class RewardedLoader83 extends v1.b_2 {
   public final Levela83 level;

   public RewardedLoader83(Levela83 level) {
      this.level = level;
   }

   @Override
   public final void g(l1.i_2 error) {
      // A failed load leaves no earlier ad in the field.
      this.level.rewardedAd = null;
   }

   @Override
   public final void j(Object result) {
      // Throws ClassCastException unless the result is a c2.b_2.
      c2.b_2 ad = (c2.b_2)result;
      this.level.rewardedAd = ad;
      // The handler reaches the level through this loader, so it clears the same field set above.
      ad.c(new RewardedCloseHandler83(this));
   }
}
