/*
 * Static helpers: one shows a label plus a count on a button and applies pending preference edits;
 * the other logs an error and returns a new RemoteException without throwing it.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.widget.Button;

import v2.u30;

public final class UiLogHelper {
    public static void updateCounterButton(StringBuilder builder, int count, Button button, SharedPreferences.Editor editor) {
        // This changes the caller's builder, so "Lives: " with 3 becomes "Lives: 3" both there and
        // on the button.
        builder.append(count);
        button.setText(builder.toString());
        editor.apply();
    }

    public static RemoteException logError(String message, Throwable throwable) {
        u30.e(message, throwable);
        return new RemoteException();
    }
}
