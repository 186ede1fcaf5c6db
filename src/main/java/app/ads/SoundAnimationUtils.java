/*
 * Static helpers with no state for setting up SoundPool and RotateAnimation. holdRotation relies
 * on applyAnimationSettings to get zero duration, fill-after and linear timing, and a separate
 * helper maps an int code to a fixed name string.
 */
package app.ads;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public final class SoundAnimationUtils {
    public static SoundPool createSoundPool(int maxStreams, AudioAttributes attributes) {
        // maxStreams caps how many sounds play at the same time; SoundPool.Builder rejects values
        // below 1 with IllegalArgumentException.
        return new SoundPool.Builder()
                .setMaxStreams(maxStreams)
                .setAudioAttributes(attributes)
                .build();
    }

    public static void applyAnimationSettings(RotateAnimation animation, long duration, boolean fillAfter) {
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        // A linear interpolator turns the view at a constant speed for the whole duration.
        animation.setInterpolator(new LinearInterpolator());
    }

    /**
     * Holds the view at angle about its centre with a zero-length fill-after rotation.
     */
    public static void holdRotation(View view, int angle) {
        RotateAnimation animation = new RotateAnimation(angle, angle,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With zero duration and fill-after, the end angle is applied at once and kept; for
        // example, angle 90 leaves the view drawn rotated 90 degrees about its centre.
        applyAnimationSettings(animation, 0L, true);
        view.startAnimation(animation);
    }

    public static String workStatusName(int policy) {
        if (policy == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        } else if (policy == 2) {
            return "DROP_WORK_REQUEST";
        } else {
            // Every other code, 0 included, returns the four-character string "null", not a null
            // reference.
            return "null";
        }
    }
}
