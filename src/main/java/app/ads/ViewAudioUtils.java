/*
 * Small static helpers: one sets a view's visibility and then builds audio attributes, the other
 * joins a prefix and two ints into a key string.
 */
package app.ads;

import android.media.AudioAttributes;
import android.widget.TextView;

public final class ViewAudioUtils {
    public static AudioAttributes showAndBuildAudioAttributes(TextView view, int visibility, int usage, int contentType) {
        view.setVisibility(visibility);
        return new AudioAttributes.Builder()
                .setUsage(usage)
                .setContentType(contentType)
                .build();
    }

    public static String concatKey(String prefix, int first, String separator, int second) {
        // For example, ("lvl", 3, "_", 12) gives "lvl3_12", and a null prefix or separator appears
        // as "null".
        return prefix + first + separator + second;
    }
}
