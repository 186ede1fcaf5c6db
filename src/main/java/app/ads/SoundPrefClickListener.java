/*
 * Click handler for Levela41 that plays the hint sound when the "dang" preference allows it (on by
 * default) and then sets the level's bulbCount to 6.
 */
package app.ads;

import android.view.View;

import com.valvono.findandspellkhdev.LevelsIn.Levela41;

public final class SoundPrefClickListener implements View.OnClickListener {
    public final Levela41 owner;

    public SoundPrefClickListener(Levela41 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.soundEnabled = this.owner.soundPrefs.getBoolean("dang", true);
        if (this.owner.soundEnabled) {
            Levela41 level = this.owner;
            level.soundPool.play(level.hintSound, 1.0F, 1.0F, 0, 0, 1.0F);
        }

        // This runs whether or not the sound played.
        Levela41 level = this.owner;
        level.bulbCount = 6;
    }
}
