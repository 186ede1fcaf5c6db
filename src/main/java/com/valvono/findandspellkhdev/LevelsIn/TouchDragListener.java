/*
 * Starts a drag on touch-down, passing the touched view as the drag's local state so a drop
 * handler can move it, and hides the view while it is being dragged.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;

import app.ads.DragHelper;

public final class TouchDragListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                DragHelper.startDrag(view, data, shadowBuilder, view);
                view.setVisibility(View.INVISIBLE);
                return true;
            } else {
                // Any later touch event makes the view visible again and returns false, leaving
                // the event unconsumed.
                view.setVisibility(View.VISIBLE);
                return false;
            }
        }
    }
