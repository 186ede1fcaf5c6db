package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela83;

/**
 * Stores a loaded v1.a_2 on Levela83.interstitialAd; a failure only logs.
 */
public final class LevelResumeLoader extends v1.b_2 {
   public final Levela83 level;

   public LevelResumeLoader(Levela83 level) {
      this.level = level;
   }

   @Override
   public final void g(l1.i_2 error) {
      // interstitialAd keeps its earlier value. A null error would throw here.
      Log.e("Error load", error.toString());
   }

   @Override
   public final void j(Object result) {
      // Throws ClassCastException unless the result is a v1.a_2.
      v1.a_2 ad = (v1.a_2)result;
      this.level.interstitialAd = ad;
      ad.c(new RewardCloseHandler(this));
   }
}
