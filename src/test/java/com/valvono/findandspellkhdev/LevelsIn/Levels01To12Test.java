/*
 * Robolectric tests for levels 1 to 12. Each test starts one level activity through the inherited
 * start helper and feeds it the view inputs the level accepts as an answer. It then hands the
 * activity, its level number and the class expected next to assertSolved. The helpers tap, taps,
 * tapEach, touch, idle and prefs come from LevelTestSupport, so the counts and view ids here are
 * the only level-specific data. Two extra tests for level 3 check the saved counters after a late
 * hammer touch, and check that tile turns survive an activity recreate.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.valvono.findandspellkhdev.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Levels01To12Test extends LevelTestSupport {

    @Test
    public void level1() {
        Levela1 a = start(Levela1.class);
        ((SeekBar) a.findViewById(R.id.seekBar)).setProgress(100);
        assertSolved(a, 1, Levela2.class);
    }

    @Test
    public void level2() {
        Levela2 a = start(Levela2.class);
        tap(a, R.id.btna1, 2);
        tap(a, R.id.btna4, 1);
        assertSolved(a, 2, Levela3.class);
    }

    @Test
    public void level3() {
        Levela3 a = start(Levela3.class);
        tap(a, R.id.rotateButton1, 3);
        tap(a, R.id.rotateButton2, 1);
        tap(a, R.id.rotateButton3, 4);
        tap(a, R.id.rotateButton4, 2);
        assertSolved(a, 3, Levela4.class);
    }

    /** A real tap on the hammer between the solve and the end dialog neither spends one nor marks a skip. */
    @Test
    public void level3LocksTheHammerOnceSolved() {
        // Seeds skp with 2 so the last assertion can show the hammer touch left it unchanged
        // instead of spending one.
        prefs().edit().putInt("skp", 2).commit();
        Levela3 a = start(Levela3.class);
        // These are the same turns level3 gives, written as id and count pairs, so the level is
        // already solved when the hammer is touched.
        taps(a, R.id.rotateButton1, 3, R.id.rotateButton2, 1, R.id.rotateButton3, 4, R.id.rotateButton4, 2);
        View hammer = a.findViewById(R.id.hammer);
        // A down then up pair at (1, 1) inside the hammer is sent as touch events rather than as a
        // click.
        touch(hammer, MotionEvent.ACTION_DOWN, 1, 1);
        touch(hammer, MotionEvent.ACTION_UP, 1, 1);
        // Lets 3000 ms of scheduled time pass so any delayed end-of-level work runs before the
        // saved values are read.
        idle(3000);
        // The default of -1 makes a missing edFs3 key fail here instead of passing as 0.
        assertEquals(0, prefs().getInt("edFs3", -1));
        assertEquals(2, prefs().getInt("skp", 0));
    }

    @Test
    public void level3KeepsEachTileAngleAcrossARecreate() {
        // Built through a controller rather than start because recreate is called on it later.
        ActivityController<Levela3> c = Robolectric.buildActivity(Levela3.class).setup();
        tap(c.get(), R.id.rotateButton1, 1);
        tap(c.get(), R.id.rotateButton2, 2);
        tap(c.get(), R.id.rotateButton3, 3);
        tap(c.get(), R.id.rotateButton4, 5);
        // The turns before and after the recreate add up to 3, 5, 4 and 10. These equal level3's
        // 3, 1, 4 and 2 modulo 4, so the level solves only if each tile kept its angle.
        c.recreate();
        // c.get() is read again because the recreate replaces the activity instance.
        Levela3 a = c.get();
        tap(a, R.id.rotateButton1, 2);
        tap(a, R.id.rotateButton2, 3);
        tap(a, R.id.rotateButton3, 1);
        tap(a, R.id.rotateButton4, 5);
        assertSolved(a, 3, Levela4.class);
    }

    @Test
    public void level4() {
        Levela4 a = start(Levela4.class);
        tap(a, R.id.btnPass3, 1);
        assertSolved(a, 4, Levela5.class);
    }

    @Test
    public void level5() {
        Levela5 a = start(Levela5.class);
        tap(a, R.id.btnPass5, 1);
        assertSolved(a, 5, Levela6.class);
    }

    @Test
    public void level6() {
        Levela6 a = start(Levela6.class);
        tap(a, R.id.btnPasss1, 8);
        tap(a, R.id.btnPasss2, 2);
        tap(a, R.id.btnPasss3, 6);
        tap(a, R.id.btnPasss4, 5);
        assertSolved(a, 6, Levela7.class);
    }

    @Test
    public void level7() {
        Levela7 a = start(Levela7.class);
        // performLongClick returns true only when the long press is handled, so this also checks
        // that a long-click handler is set on the fingerprint view.
        assertTrue(a.findViewById(R.id.fingerPrint1).performLongClick());
        assertSolved(a, 7, Levela8.class);
    }

    @Test
    public void level8() {
        Levela8 a = start(Levela8.class);
        // tapEach takes ids in order with no counts; here three different views are each used
        // once.
        tapEach(a, R.id.ed2, R.id.btno3, R.id.btn5);
        assertSolved(a, 8, Levela9.class);
    }

    @Test
    public void level9() {
        Levela9 a = start(Levela9.class);
        tap(a, R.id.ed1, 6);
        tap(a, R.id.ed2, 3);
        tap(a, R.id.btns3, 3);
        assertSolved(a, 9, Levela10.class);
    }

    @Test
    public void level10() {
        Levela10 a = start(Levela10.class);
        tap(a, R.id.btnSpin1, 1);
        tap(a, R.id.btnSpin2, 3);
        assertSolved(a, 10, Levela11.class);
    }

    @Test
    public void level11() {
        Levela11 a = start(Levela11.class);
        tapEach(a, R.id.btn6, R.id.btn8, R.id.btns3, R.id.ed1, R.id.btn7, R.id.btn4, R.id.ed2, R.id.btn9, R.id.btn5);
        assertSolved(a, 11, Levela12.class);
    }

    @Test
    public void level12() {
        Levela12 a = start(Levela12.class);
        tap(a, R.id.ed1, 1);
        tap(a, R.id.ed2, 3);
        tap(a, R.id.btnsy3, 4);
        assertSolved(a, 12, Levela13.class);
    }
}
