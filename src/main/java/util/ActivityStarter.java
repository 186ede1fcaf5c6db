package util;

import android.content.Context;
import android.content.Intent;

/** Starts a level screen from the level list. */
public final class ActivityStarter {
    public static void start(Context from, Class<?> target) {
        from.startActivity(new Intent(from, target));
    }
}
