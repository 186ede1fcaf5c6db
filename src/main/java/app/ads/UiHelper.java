/*
 * Static UI helpers: one joins five strings into a StringBuilder that the caller can keep
 * extending, and the other runs a RotateAnimation on an ImageView at a constant rate.
 */
package app.ads;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public final class UiHelper {
    public static StringBuilder concatFive(String a, String b, String c, String d, String e) {
        // A null argument is appended as "null", so ("a", null, "b", "c", "d") gives "anullbcd".
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void startSpinAnimation(ImageView view, RotateAnimation animation, long duration, boolean fillAfter) {
        view.startAnimation(animation);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        animation.setInterpolator(new LinearInterpolator());
    }
}
