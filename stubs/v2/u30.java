// Stand-in for the ads SDK's internal client logger, kept under the name its caller uses.
package v2;

import android.util.Log;

public final class u30 {
    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
