/*
 * Click handler for one of Levela41's bulbs: it rereads the sound setting, plays the hint sound
 * when sound is on, sets bulbCount to 4 and shows the bulb as green.
 */
package app.ads;

import android.view.View;

import com.valvono.findandspellkhdev.LevelsIn.Levela41;
import com.valvono.findandspellkhdev.R;

public final class BulbClickListener2 implements android.view.View.OnClickListener {
    public final Levela41 level;

    public BulbClickListener2(Levela41 level) {
        this.level = level;
    }

    @Override
    public final void onClick(View v) {
        // Re-read from the "dang" preference on every click, with true when the key is missing, so
        // a changed setting applies on the next click.
        level.soundEnabled = level.soundPrefs.getBoolean("dang", true);
        if (level.soundEnabled) {
            // Full volume on both channels, priority 0, loop 0 so it plays once, normal rate.
            level.soundPool.play(level.hintSound, 1f, 1f, 0, 0, 1f);
        }
        level.bulbCount = 4;
        level.secondBulb.setBackgroundResource(R.drawable.small_green_bulb);
    }
}
