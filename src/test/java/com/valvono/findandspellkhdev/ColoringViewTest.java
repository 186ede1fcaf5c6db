/*
 * Draws one horizontal stroke at y = 50 from x = 10 to x = 90 across a 100×100 ColoringView and
 * reads its bitmap pixels by alpha. A pixel on the stroke must turn opaque while one 40 px away
 * stays transparent. In erase mode the same stroke must clear it again. NATIVE graphics mode makes
 * Robolectric rasterize real pixels, which the alpha checks rely on.
 */
package com.valvono.findandspellkhdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.view.MotionEvent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColoringViewTest {

    private static void stroke(ColoringView view) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 50, 0));
    }

    @Test
    public void strokeLandsInTheBitmapAndEraseClearsIt() {
        ColoringView view = new ColoringView(RuntimeEnvironment.getApplication(), null);
        // Gives the view its 100×100 size; the test expects a bitmap to exist after this and to
        // start fully transparent.
        view.layout(0, 0, 100, 100);
        assertEquals(0, Color.alpha(view.bitmap.getPixel(50, 50)));

        stroke(view);
        assertNotEquals(0, Color.alpha(view.bitmap.getPixel(50, 50)));
        assertEquals(0, Color.alpha(view.bitmap.getPixel(50, 10)));

        view.setErase(true);
        stroke(view);
        // Same path as before, so (50, 50) is cleared again while erase mode is on.
        assertEquals(0, Color.alpha(view.bitmap.getPixel(50, 50)));
    }
}
