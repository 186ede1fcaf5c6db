package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela6;

public final class LevelSoundLoader extends v1.b_2 {
   public final Levela6 level;

   public LevelSoundLoader(Levela6 level) {
      this.level = level;
   }

   /**
    * Throws ClassCastException unless the result is a v1.a_2; stores it before attaching the
    * handler.
    */
   @Override
   public final void j(Object result) {
      v1.a_2 ad = (v1.a_2)result;
      this.level.interstitialAd = ad;
      ad.c(new LevelSoundCloseHandler(this));
   }

   @Override
   public final void g(l1.i_2 error) {
      // Only logs; interstitialAd keeps its earlier value. A null error would throw here.
      Log.e("Error load", error.toString());
   }
}
