package app.ads;

import android.widget.Button;

public final class ButtonNumberReader {
    public static int parseButtonNumber(Button button) {
        // Throws NumberFormatException if the button text is not an integer like "12".
        return Integer.parseInt(button.getText().toString());
    }
}
