/*
 * Robolectric tests for levels 25 to 36. Each level is driven with the inherited tap helpers and,
 * where a level needs it, with seek bar releases, a drawn stroke, activity recreates or a dialog
 * touch. The level 28 and level 35 recreate tests split the turns across a rebuild of the
 * activity, so the level solves only if the dial and tile positions came back. The last test plays
 * wrong inputs on levels 30 and 34 and checks that the bars fall back to zero and that neither
 * level saves a solve.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valvono.findandspellkhdev.ColoringView;
import com.valvono.findandspellkhdev.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Levels25To36Test extends LevelTestSupport {

    /**
     * Tiles of level 28 in the same order as L28_TURNS; btn18 is not among them.
     */
    private static final int[] L28_TILES = {R.id.ed1, R.id.ed2, R.id.btnx3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7,
        R.id.btn8, R.id.btn9, R.id.btn10, R.id.btn11, R.id.btn12, R.id.btn13, R.id.btn14, R.id.btn15, R.id.btn16,
        R.id.btn17, R.id.btn19, R.id.btn20, R.id.btn21};
    /**
     * Turn counts that solve level 28, one per entry of L28_TILES.
     */
    private static final int[] L28_TURNS = {3, 1, 2, 1, 3, 1, 0, 3, 2, 1, 0, 3, 3, 2, 2, 2, 3, 2, 0, 2};

    /**
     * Joins labels with single spaces and trims the last one, so two labels reading 13 and 17 give
     * 13 17.
     */
    private static String texts(Activity a, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(((TextView) a.findViewById(id)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    /**
     * setProgress only changes the value, so the listener's onStopTrackingTouch is called directly
     * to signal that the drag ended.
     */
    private static void release(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * Builds and sets up the activity through a controller so callers can recreate it, and idles
     * once before handing it back.
     */
    private static <T extends Activity> ActivityController<T> controller(Class<T> level) {
        ActivityController<T> c = Robolectric.buildActivity(level).setup();
        idle(0);
        return c;
    }

    /** Taps the L28 tiles before (tile k gets k % 4 turns) and after a recreate; solved only if each angle came back. */
    private static Levela28 level28AcrossRecreate() {
        ActivityController<Levela28> c = controller(Levela28.class);
        for (int k = 0; k < L28_TILES.length; k++) {
            // Before the recreate, tile k gets k % 4 taps; for example tile 5 gets 1 and tile 3
            // gets 3.
            tap(c.get(), L28_TILES[k], k % 4);
        }
        c.recreate();
        idle(0);
        for (int k = 0; k < L28_TILES.length; k++) {
            // After the recreate, each tile gets what is left to reach its L28_TURNS count modulo
            // 4. The + 4 keeps the left operand of % from going negative. For example, tile 3 with
            // a goal of 1 gets (1 - 3 + 4) % 4 = 2 more, 5 in all, which is 1 modulo 4.
            tap(c.get(), L28_TILES[k], (L28_TURNS[k] - k % 4 + 4) % 4);
        }
        return c.get();
    }

    @Test
    public void level25() {
        Activity a = start(Levela25.class);
        taps(a, R.id.btnPass3, 2, R.id.btnPass2, 5);
        assertSolved(a, 25, Levela26.class);
    }

    @Test
    public void level26() {
        Activity a = start(Levela26.class);
        taps(a, R.id.ed7, 1, R.id.ed2, 1, R.id.ed9, 1);
        assertSolved(a, 26, Levela27.class);
    }

    @Test
    public void level27() {
        Activity a = start(Levela27.class);
        taps(a, R.id.ed1, 14, R.id.ed2, 18);
        assertEquals("13 17", texts(a, R.id.ed1, R.id.ed2));
        assertSolved(a, 27, Levela28.class);
    }

    @Test
    public void level28KeepsEachTileAngleAcrossARecreate() {
        assertSolved(level28AcrossRecreate(), 28, Levela29.class);
    }

    @Test
    public void level29() {
        Activity a = start(Levela29.class);
        taps(a, R.id.ed1, 1, R.id.ed2, 4, R.id.btnl3, 3, R.id.btn4, 3, R.id.btn5, 3);
        assertSolved(a, 29, Levela30.class);
    }

    @Test
    public void level30() {
        Activity a = start(Levela30.class);
        tap(a, R.id.dd, 1);
        // 4000 ms pass after the dd tap before the button sequence is played.
        idle(4000);
        taps(a, R.id.btnm3, 1, R.id.btn4, 1, R.id.btnm3, 1, R.id.ed1, 1, R.id.ed2, 1, R.id.btn4, 1);
        assertSolved(a, 30, Levela31.class);
    }

    @Test
    public void level31() {
        Activity a = start(Levela31.class);
        taps(a, R.id.btnPasso1, 5, R.id.btnPasso2, 6, R.id.btnPasso3, 8, R.id.btnPasso4, 3, R.id.btnPasso5, 8);
        assertSolved(a, 31, Levela32.class);
    }

    /** A vertical stroke sent through the window on a small screen lands in the pad's bitmap. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void level32() {
        Activity a = start(Levela32.class);
        ColoringView pad = a.findViewById(R.id.coloring);
        // Copy of the pad bitmap, taken before drawing, to compare against afterwards.
        Bitmap before = pad.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        int[] at = new int[2];
        pad.getLocationInWindow(at);
        // Events go to the decor view and reach the pad through window dispatch, which is why the
        // pad coordinates are offset by its location in the window.
        View window = a.getWindow().getDecorView();
        float x = at[0] + pad.getWidth() / 2f;
        touch(window, MotionEvent.ACTION_DOWN, x, at[1] + 10);
        // Moves step 10 px down the pad's centre line and stay 10 px inside its top and bottom
        // edges; a 300 px pad gets moves at 20 through 280.
        for (int dy = 20; dy < pad.getHeight() - 10; dy += 10) {
            touch(window, MotionEvent.ACTION_MOVE, x, at[1] + dy);
        }
        touch(window, MotionEvent.ACTION_UP, x, at[1] + pad.getHeight() - 10);
        // sameAs compares pixels, which relies on the native graphics mode set on this test.
        assertFalse(pad.bitmap.sameAs(before));
        taps(a, R.id.btnPass1, 5, R.id.btnPass2, 2, R.id.btnPass3, 1, R.id.btnPass4, 8);
        assertSolved(a, 32, Levela33.class);
    }

    @Test
    public void level33() {
        Activity a = start(Levela33.class);
        taps(a, R.id.ed1, 6, R.id.ed2, 6, R.id.btnn3, 6);
        assertSolved(a, 33, Levela34.class);
    }

    @Test
    public void level34() {
        Activity a = start(Levela34.class);
        // seekBar2 and seekBar3 are released with the stop-tracking callback, while seekBar only
        // gets setProgress, in this order.
        release(a.findViewById(R.id.seekBar2), 100);
        ((SeekBar) a.findViewById(R.id.seekBar)).setProgress(100);
        release(a.findViewById(R.id.seekBar3), 100);
        assertSolved(a, 34, Levela35.class);
    }

    @Test
    public void level35KeepsEachDialAngleAcrossARecreate() {
        ActivityController<Levela35> c = controller(Levela35.class);
        // 5 and 2 turns before the recreate plus 22 and 1 after give 27 and 3, the counts the
        // end-dialog test uses in one run.
        taps(c.get(), R.id.rotateButton1, 5, R.id.rotateButton2, 2);
        c.recreate();
        idle(0);
        taps(c.get(), R.id.rotateButton1, 22, R.id.rotateButton2, 1);
        assertSolved(c.get(), 35, Levela36.class);
    }

    @Test
    public void level35EndDialogStaysOnATapOutsideIt() {
        Activity a = start(Levela35.class);
        taps(a, R.id.rotateButton1, 27, R.id.rotateButton2, 3);
        // 3000 ms let the end dialog appear so getLatestDialog can return it.
        idle(3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        long now = SystemClock.uptimeMillis();
        // An ACTION_OUTSIDE event at (0, 0), the kind a touch outside the dialog's window
        // produces.
        dialog.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void level36() {
        Activity a = start(Levela36.class);
        taps(a, R.id.ed1, 8, R.id.ed2, 5, R.id.btn4, 5);
        assertEquals("0 6 5 5", texts(a, R.id.ed1, R.id.ed2, R.id.btna3, R.id.btn4));
        assertSolved(a, 36, Levela37.class);
    }

    @Test
    public void wrongPlaysDoNotOpenTheLock() {
        Activity simon = start(Levela30.class);
        // The level 30 sequence with ed2 and ed1 swapped, and with no dd tap or 4000 ms wait
        // beforehand.
        taps(simon, R.id.btnm3, 1, R.id.btn4, 1, R.id.btnm3, 1, R.id.ed2, 1, R.id.ed1, 1, R.id.btn4, 1);
        Activity bars = start(Levela34.class);
        SeekBar s1 = bars.findViewById(R.id.seekBar);
        SeekBar s3 = bars.findViewById(R.id.seekBar3);
        release(bars.findViewById(R.id.seekBar2), 100);
        // Releasing seekBar at 100 right after seekBar2 sends it back to 0.
        release(s1, 100);
        assertEquals(0, s1.getProgress());
        s1.setProgress(100);
        // With seekBar set to 100 but not released, releasing seekBar3 at 60 leaves both at 0.
        release(s3, 60);
        assertEquals(0, s1.getProgress() + s3.getProgress());
        idle(3000);
        // The two ggg values are summed, so a stray solve in either level fails the check.
        assertEquals(0, prefs().getInt("ggg30", 0) + prefs().getInt("ggg34", 0));
    }
}
