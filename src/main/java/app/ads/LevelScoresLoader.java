package app.ads;

import android.util.Log;

import com.valvono.findandspellkhdev.LevelsIn.Levela50;

public final class LevelScoresLoader extends v1.b_2 {
   public final Levela50 level;

   public LevelScoresLoader(Levela50 level) {
      this.level = level;
   }

   @Override
   public final void j(Object result) {
      // Throws ClassCastException unless the result is a v1.a_2.
      v1.a_2 ad = (v1.a_2)result;
      this.level.interstitialAd = ad;
      // Set after storing, so the handler clears this same field.
      ad.c(new InterstitialCloseHandler(this));
   }

   @Override
   public final void g(l1.i_2 error) {
      // Only logs; interstitialAd keeps its earlier value.
      Log.e("Error load", error.toString());
   }
}
