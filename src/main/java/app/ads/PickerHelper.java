package app.ads;

import android.widget.NumberPicker;

/** Moves a digit picker on by delta; the picker wraps or clamps past its range as its own wheel does. */
public final class PickerHelper {
    public static void advance(NumberPicker picker, int delta) {
        picker.setValue(picker.getValue() + delta);
    }
}
