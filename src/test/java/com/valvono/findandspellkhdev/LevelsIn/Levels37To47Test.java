/*
 * Robolectric tests for levels 37 to 47, mostly tap counts, plus levels that use drag and drop,
 * the accelerometer, a wheel and placed pieces. drag feeds a target a touch-down, a drag start and
 * a drop. pick turns the wheel of level 41 and confirms the choice. Two tests check that a wrong
 * drop or a wrong wheel choice leaves the level unsolved, and one splits a dial's turns across a
 * rebuild of the activity.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valvono.findandspellkhdev.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class Levels37To47Test extends LevelTestSupport {

    /**
     * Sends a touch-down at (5, 5) on the item, then a drag start and a drop at (x, 2) on the
     * target. Both events carry the item as local state, so the target's drop handling can tell
     * which view arrived.
     */
    private static void drag(Activity a, int item, int target, float x) {
        View v = a.findViewById(item);
        ViewGroup t = a.findViewById(target);
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The start event comes first because views that do not answer ACTION_DRAG_STARTED receive
        // no drop.
        t.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(v).build());
        t.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setX(x).setY(2).setLocalState(v).build());
    }

    /** Turns wheel tile pos to the top (a tap on it), then presses the check button. */
    private static void pick(Activity a, int pos) {
        assertTrue(((ViewGroup) a.findViewById(R.id.wheel_image)).getChildAt(pos).performClick());
        tap(a, R.id.but, 1);
    }

    @Test
    public void level37() {
        Activity a = start(Levela37.class);
        taps(a, R.id.btnPassy1, 3, R.id.btnPassy2, 4, R.id.btnPassy3, 6, R.id.btnPassy4, 3);
        assertSolved(a, 37, Levela38.class);
    }

    @Test
    public void level38() {
        Activity a = start(Levela38.class);
        taps(a, R.id.btnSpin1, 2, R.id.btnSpin2, 1, R.id.btnSpin3, 3, R.id.btnSpin4, 2);
        assertSolved(a, 38, Levela39.class);
    }

    @Test
    public void level39() {
        Activity a = start(Levela39.class);
        taps(a, R.id.ed1, 3, R.id.ed2, 4, R.id.btn4, 1, R.id.btn5, 4, R.id.btna3, 5);
        assertSolved(a, 39, Levela40.class);
    }

    @Test
    public void level40() {
        Levela40 a = start(Levela40.class);
        // An accelerometer reading of 30 on x goes to the level's own sensorManager field, and
        // btnover1 is gone afterwards.
        shadowOf(a.sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {30f, 0f, 0f}).build());
        assertEquals(View.GONE, a.findViewById(R.id.btnover1).getVisibility());
        // txt1 dropped on target2 stays visible and does not become a child of target2, so the
        // wrong drop leaves it in play.
        drag(a, R.id.txt1, R.id.target2, 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.txt1).getVisibility());
        assertNotSame(a.findViewById(R.id.target2), a.findViewById(R.id.txt1).getParent());
        drag(a, R.id.txt1, R.id.target1, 2);
        drag(a, R.id.txt2, R.id.target2, 2);
        drag(a, R.id.txt3, R.id.target3, 2);
        assertSolved(a, 40, Levela41.class);
    }

    @Test
    public void level41() {
        Activity a = start(Levela41.class);
        for (int pos : new int[] {1, 4, 6}) {
            pick(a, pos);
        }
        assertSolved(a, 41, Levela42.class);
    }

    @Test
    public void level41WrongChoiceResets() {
        Activity a = start(Levela41.class);
        pick(a, 1);
        // The first right pick lights bot1 green, and a tap on bot3 turns it off again.
        assertEquals(R.drawable.small_green_bulb, bulb(a, R.id.bot1));
        tap(a, R.id.bot3, 1);
        assertEquals(R.drawable.small_off_bulb, bulb(a, R.id.bot1));
        // An extra pick of 2 among 1, 4 and 6 leaves bot1 off and ggg41 at 0.
        for (int pos : new int[] {1, 2, 4, 6}) {
            pick(a, pos);
        }
        assertEquals(R.drawable.small_off_bulb, bulb(a, R.id.bot1));
        idle(3000);
        assertEquals(0, prefs().getInt("ggg41", 0));
    }

    @Test
    public void level42() {
        Activity a = start(Levela42.class);
        // Six taps on rot come before the drop of img1 at x = 150 onto rr2, which then hides rr2.
        tap(a, R.id.rot, 6);
        drag(a, R.id.img1, R.id.rr2, 150);
        assertEquals(View.GONE, a.findViewById(R.id.rr2).getVisibility());
        assertTrue(a.findViewById(R.id.fingerPrint1).performLongClick());
        assertSolved(a, 42, Levela43.class);
    }

    @Test
    public void level43KeepsDialsAcrossRecreate() {
        ActivityController<Levela43> c = Robolectric.buildActivity(Levela43.class).setup();
        idle(0);
        // bot3 gets 3 turns before the recreate and 5 after, 8 in all.
        taps(c.get(), R.id.bot1, 6, R.id.bot2, 2, R.id.bot3, 3, R.id.bot4, 4);
        c.recreate();
        idle(0);
        tap(c.get(), R.id.bot3, 5);
        assertSolved(c.get(), 43, Levela44.class);
    }

    @Test
    public void level44() {
        Activity a = start(Levela44.class);
        taps(a, R.id.btnpp1, 6, R.id.btnpp2, 1, R.id.btnpp3, 9, R.id.btnpp4, 2);
        assertSolved(a, 44, Levela45.class);
    }

    @Test
    public void level45() {
        Levela45 a = start(Levela45.class);
        for (Levela45.PieceView p : a.pieces) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) p.getLayoutParams();
            // The move point is the down point (500, 500) shifted by the gap between the piece's
            // margins and its home. For example, a piece at leftMargin 40 with homeX 120 is moved
            // 80 px right.
            float x = 500 + p.homeX - lp.leftMargin, y = 500 + p.homeY - lp.topMargin;
            touch(p, MotionEvent.ACTION_DOWN, 500, 500);
            touch(p, MotionEvent.ACTION_MOVE, x, y);
            touch(p, MotionEvent.ACTION_UP, x, y);
            // movable must read false after each piece is dropped at its home.
            assertFalse(p.movable);
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.imageView2).getVisibility());
        assertSolved(a, 45, Levela46.class);
    }

    @Test
    public void level46() {
        Activity a = start(Levela46.class);
        for (int id : new int[] {R.id.ed2, R.id.btn5, R.id.btn8, R.id.btn9, R.id.btn22, R.id.btn23, R.id.btn24, R.id.btn25}) {
            tap(a, id, 1);
        }
        assertSolved(a, 46, Levela47.class);
    }

    @Test
    public void level47() {
        Activity a = start(Levela47.class);
        // txt6 dropped on target1 stays visible, so a wrong view does not fill that target.
        drag(a, R.id.txt6, R.id.target1, 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.txt6).getVisibility());
        int[] txt = {R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5};
        int[] target = {R.id.target1, R.id.target2, R.id.target3, R.id.target4, R.id.target5};
        for (int k = 0; k < 5; k++) {
            drag(a, txt[k], target[k], 2);
            if (k == 0) {
                drag(a, txt[k], target[k], 2); // dropped again where it already sits
            }
        }
        assertSolved(a, 47, Levela48.class);
    }
}
