/*
 * Starts a system drag when a finger goes down on a view, passing the view itself as the drag's
 * local state for the drop listener, and hides the view while it travels.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;

import app.ads.DragHelper;

public final class LevelDragTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData.Item item = new ClipData.Item((CharSequence) "");
            String[] strArr = {"text/plain"};
            ClipData dragData = new ClipData((CharSequence) "", strArr, item);

            DragHelper.startDrag(view, dragData, new View.DragShadowBuilder(view),view);
            view.setVisibility(View.INVISIBLE);
            return true;
        } else {
            // Any later touch action shows the view again, and returning false leaves the event
            // unconsumed.
            view.setVisibility(View.VISIBLE);
            return false;
        }
    }
}
