/*
 * Click handler for a Levela41 screen: it rereads the "dang" sound preference, plays the click
 * sound when it is enabled, and sets bulbCount to 3 without touching any view.
 */
package app.ads;

import android.view.View;

import com.valvono.findandspellkhdev.LevelsIn.Levela41;

public final class ModeClickListener implements View.OnClickListener {
   public final Levela41 level;

   public ModeClickListener(Levela41 level) {
      this.level = level;
   }

   @Override
   public final void onClick(View view) {
      Levela41 level = this.level;
      level.soundEnabled = level.soundPrefs.getBoolean("dang", true);
      if (this.level.soundEnabled) {
         level = this.level;
         level.soundPool.play(level.clickSound, 1.0F, 1.0F, 0, 0, 1.0F);
      }

      this.level.bulbCount = 3;
   }
}
