/*
 * Starts a drag-and-drop from the given view with the caller's clip data, shadow and local state,
 * passing zero for the flags.
 */
package app.ads;

import android.content.ClipData;
import android.view.View;

public final class DragHelper {

    public static void startDrag(View view, ClipData data, View.DragShadowBuilder shadowBuilder, Object myLocalState) {
        view.startDragAndDrop(data, shadowBuilder, myLocalState, 0);
    }
}
