/*
 * Starts dragging a letter view as soon as a finger touches it, and hides the view while the drag
 * lasts.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.content.ClipData;
import android.content.ClipDescription;
import android.view.MotionEvent;
import android.view.View;

import app.ads.DragHelper;

public final class LetterTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData.Item item = new ClipData.Item("");
            String[] mimeTypes = {ClipDescription.MIMETYPE_TEXT_PLAIN};
            ClipData dragData = new ClipData("", mimeTypes, item);
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The view is passed as local state so that the level's drop listener can tell which
            // letter was dropped by reading its id.
            DragHelper.startDrag(v, dragData, shadowBuilder, v);
            v.setVisibility(View.INVISIBLE);
            return true;
        } else {
            // Any later event shows the view again and reports the touch as unhandled.
            v.setVisibility(View.VISIBLE);
            return false;
        }
    }
}
