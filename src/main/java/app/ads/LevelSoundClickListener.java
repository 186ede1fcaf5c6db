/*
 * On click, re-reads the sound preference on Levela41, plays the click sound if enabled, then
 * zeroes bulbCount and calls resetBulbs.
 */
package app.ads;

import android.view.View;

import com.valvono.findandspellkhdev.LevelsIn.Levela41;

public final class LevelSoundClickListener implements View.OnClickListener {

    public final Levela41 levelScreen;

    public LevelSoundClickListener(Levela41 levelScreen) {
        this.levelScreen = levelScreen;
    }

    @Override
    public final void onClick(View v) {
        Levela41 screen = levelScreen;
        // The "dang" preference is read on every click and defaults to true, so a missing
        // preference still plays the sound.
        screen.soundEnabled = (screen.soundPrefs.getBoolean("dang", true));
        if (screen.soundEnabled) {
            // Full volume on both channels, priority 0, no loop, normal playback rate.
            screen.soundPool.play(screen.clickSound, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        screen.bulbCount = 0;
        screen.resetBulbs();
    }
}
