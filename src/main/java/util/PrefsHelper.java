package util;

import android.content.SharedPreferences;

/** Reads a boolean setting, such as "activity_setting" (vibration). */
public final class PrefsHelper {
    public static boolean getBoolean(SharedPreferences prefs, String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
