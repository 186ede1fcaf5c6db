package app.ads;

import android.widget.Button;

// Helper: appends an int to a StringBuilder and sets it as the button text.
public final class ButtonTextWriter {

    /**
     * sb keeps the appended value, so reusing it accumulates text. For example, "Hints: " with
     * value 3 shows "Hints: 3".
     */
    public static void appendAndSetText(StringBuilder sb, int value, Button button) {
        sb.append(value);
        button.setText(sb.toString());
    }
}
