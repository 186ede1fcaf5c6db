/*
 * Click handler for a Levela41 level. It rereads the sound flag from the level's preferences and
 * plays the hint sound if the flag is on. It then sets bulbCount to zero and calls resetBulbs.
 */
package app.ads;

import android.view.View;

import com.valvono.findandspellkhdev.LevelsIn.Levela41;

public final class SoundToggleClickListener01 implements View.OnClickListener {
    public final Levela41 level;

    public SoundToggleClickListener01(Levela41 level) {
        this.level = level;
    }

    @Override
    public final void onClick(View v) {
        // The flag is reread on every click, and a missing "dang" key counts as true, meaning
        // sound on.
        this.level.soundEnabled = this.level.soundPrefs.getBoolean("dang", true);
        if (this.level.soundEnabled) {
            // Plays once at full volume on both channels, with priority 0, no loop and normal
            // rate.
            this.level.soundPool.play(this.level.hintSound, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        this.level.bulbCount = 0;
        this.level.resetBulbs();
    }
}
