package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela34;

public final class LevelTimerLoader extends v1.b_2 {
   public final Levela34 level;

   public LevelTimerLoader(Levela34 level) {
      this.level = level;
   }

   @Override
   public final void j(Object result) {
      // Throws ClassCastException unless the result is a v1.a_2.
      v1.a_2 ad = (v1.a_2)result;
      this.level.interstitialAd = ad;
      // Set after storing, so the handler clears this same field.
      ad.c(new LevelTimerCloseHandler(this));
   }

   @Override
   public final void g(l1.i_2 error) {
      // Only logs; interstitialAd keeps its earlier value. A null error would throw here.
      Log.e("Error load", error.toString());
   }
}
