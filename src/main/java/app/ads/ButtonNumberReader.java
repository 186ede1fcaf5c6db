/*
 * Reads a TextView's text as a decimal int; blank or non-numeric text throws
 * NumberFormatException.
 */
package app.ads;

import android.widget.TextView;

public final class ButtonNumberReader {
    public static int parseButtonNumber(TextView button) {
        return Integer.parseInt(button.getText().toString());
    }
}
