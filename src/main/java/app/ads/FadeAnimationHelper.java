/*
 * Gives any Animation a decelerating interpolator and the given length in milliseconds, so it
 * starts fast and eases out.
 */
package app.ads;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public final class FadeAnimationHelper {

    public static void applyFadeTiming(Animation animation, long durationMillis) {
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(durationMillis);
    }
}
