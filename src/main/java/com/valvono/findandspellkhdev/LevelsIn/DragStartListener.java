/*
 * On finger-down, starts a drag of the touched view with an empty plain-text clip and a shadow
 * drawn from the view, then hides the view; any other touch action shows it again and returns
 * false.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.content.ClipData;
import android.content.ClipDescription;
import android.view.MotionEvent;
import android.view.View;

import app.ads.DragHelper;

public final class DragStartListener implements View.OnTouchListener {

    @Override
    public boolean onTouch( View view, MotionEvent event ) {
        if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
            String string = "";
            ClipData.Item item = new ClipData.Item( string );

            String[] mimetype = {ClipDescription.MIMETYPE_TEXT_PLAIN};
            ClipData clipData = new ClipData( string,mimetype,item );
            View.DragShadowBuilder dragshadow = new View.DragShadowBuilder( view );

            // The view is also passed as the last argument, because Levela70's drop handler casts
            // the drag's local state back to a View.
            DragHelper.startDrag( view,clipData,dragshadow,view);

            view.setVisibility( View.INVISIBLE );
            return true;
        } else {
            view.setVisibility( View.VISIBLE );
            return false;
        }
    }

}
