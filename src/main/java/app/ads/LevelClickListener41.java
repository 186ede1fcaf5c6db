package app.ads;

import android.view.View;

import com.valvono.findandspellkhdev.LevelsIn.Levela41;

// onClick handler: plays the click sound if sound is enabled, then sets bulbCount to 5.
public final class LevelClickListener41 implements View.OnClickListener {
    public final Levela41 owner;
    public LevelClickListener41(Levela41 owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        // Re-read on every click, so a changed setting applies immediately. "dang" defaults to
        // true when unset.
        owner.soundEnabled = owner.soundPrefs.getBoolean("dang", true);
        if (owner.soundEnabled) {
            owner.soundPool.play(owner.hintSound, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        // Set to 5 whether or not the sound played.
        owner.bulbCount = 5;
    }
}
