/*
 * Click handler for Levela41. It re-reads the sound preference, plays hintSound once at full
 * volume if sound is on, and then zeroes bulbCount before calling resetBulbs.
 */
package app.ads;

import android.view.View;

import com.valvono.findandspellkhdev.LevelsIn.Levela41;

public final class ResetClickListener41B implements View.OnClickListener {
    public final Levela41 owner;

    @Override
    public final void onClick(View view) {
        // The preference is read on every click, so the current setting is used each time; a
        // missing "dang" key counts as sound on.
        this.owner.soundEnabled = this.owner.soundPrefs.getBoolean("dang", true);
        if (this.owner.soundEnabled) {
            this.owner.soundPool.play(this.owner.hintSound, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        this.owner.bulbCount = 0;
        this.owner.resetBulbs();
    }

    public ResetClickListener41B(Levela41 owner) {
        super();
        this.owner = owner;
    }
}
