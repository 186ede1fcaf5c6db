// Stand-in for the string-builder outline helper the decompiled code calls under this name.
package androidx.activity;

import android.widget.TextView;

public final class e_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }

    public static void c(StringBuilder sb, int value, TextView view) {
        sb.append(value);
        view.setText(sb.toString());
    }
}
