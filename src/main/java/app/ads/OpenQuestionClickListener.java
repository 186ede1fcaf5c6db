/*
 * Click handler for a Levela41 screen. It plays a hint sound and then a hammer sound, may vibrate,
 * fades the question panel in with its opened image, and finally calls the level's beginLevel.
 */
package app.ads;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.valvono.findandspellkhdev.LevelsIn.Levela41;
import com.valvono.findandspellkhdev.R;

public final class OpenQuestionClickListener implements View.OnClickListener {
    public final Levela41 owner;

    public OpenQuestionClickListener(Levela41 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Each sound is gated on a fresh read of "dang", which counts as on unless it was stored
        // as false; the play arguments give full volume, no loop and normal rate.
        owner.soundEnabled = owner.soundPrefs.getBoolean("dang", true);
        if (owner.soundEnabled)
            owner.soundPool.play(owner.hintSound, 1.0F, 1.0F, 0, 0, 1.0F);
        owner.thirdBulb.setBackgroundResource(R.drawable.small_green_bulb);
        owner.soundEnabled = owner.soundPrefs.getBoolean("dang", true);
        if (owner.soundEnabled)
            owner.soundPool.play(owner.hammerSound, 1.0F, 1.0F, 0, 0, 1.0F);
        // Vibration is off unless "activity_setting" is stored as true; 400L is in milliseconds.
        if (util.PrefsHelper.getBoolean(owner.appPrefs, "activity_setting", false)) {
            owner.vibrator.vibrate(400L);
        }
        AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        FadeAnimationHelper.applyFadeTiming(fadeIn, 1500L);
        owner.qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
        owner.qflakaLayout.startAnimation(fadeIn);
        owner.beginLevel();
    }
}
