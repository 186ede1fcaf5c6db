/*
 * Robolectric tests for levels 48 to 59, mostly taps and tap orders, plus the shake of level 54
 * and a recreate check for level 58's wheels. shake builds one accelerometer event with chosen x
 * and z values and delivers it to the listeners registered on the activity's SensorManager.
 * nearMissesDoNotSolve plays one wrong input each on levels 50, 57 and 54, then checks that none
 * of them saved a solve.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.valvono.findandspellkhdev.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class Levels48To59Test extends LevelTestSupport {

    /**
     * y stays 0 and only x and z vary, so a test can send a sideways jolt or a resting reading
     * with gravity along z.
     */
    private static void shake(Activity a, float x, float z) {
        SensorManager sm = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, 0f, z}).build());
    }

    @Test
    public void level48() {
        Activity a = start(Levela48.class);
        taps(a, R.id.btnPassna1, 4, R.id.btnPassna2, 7, R.id.btnPassna3, 6, R.id.btnPassna4, 3);
        assertSolved(a, 48, Levela49.class);
    }

    @Test
    public void level49() {
        Activity a = start(Levela49.class);
        taps(a, R.id.ed1, 1, R.id.btn3, 2, R.id.btn4, 1);
        assertSolved(a, 49, Levela50.class);
    }

    @Test
    public void level50() {
        Activity a = start(Levela50.class);
        tapEach(a, R.id.btno5, R.id.btno7, R.id.btno5, R.id.btno1, R.id.btno8);
        assertSolved(a, 50, Levela51.class);
    }

    @Test
    public void level51() {
        Activity a = start(Levela51.class);
        taps(a, R.id.btnba3, 1, R.id.btnba5, 1, R.id.btnba7, 3, R.id.btnba8, 3, R.id.btnba1, 2,
                R.id.btnba2, 2, R.id.btnba4, 2, R.id.btnba6, 2, R.id.btnba9, 2);
        assertSolved(a, 51, Levela52.class);
    }

    @Test
    public void level52() {
        Activity a = start(Levela52.class);
        taps(a, R.id.bp1, 3, R.id.bp2, 5, R.id.bp4, 7);
        assertSolved(a, 52, Levela53.class);
    }

    @Test
    public void level53() {
        Activity a = start(Levela53.class);
        taps(a, R.id.text1, 2, R.id.text2, 4, R.id.text3, 2, R.id.text4, 3);
        assertSolved(a, 53, Levela54.class);
    }

    @Test
    public void level54() {
        Activity a = start(Levela54.class);
        // A single reading of 40 on x is enough for this level to count as solved.
        shake(a, 40f, 0f);
        assertSolved(a, 54, Levela55.class);
    }

    @Test
    public void level55() {
        Activity a = start(Levela55.class);
        tapEach(a, R.id.baonpass11, R.id.baonpass16, R.id.baonpass16, R.id.baonpass17, R.id.baonpass19,
                R.id.baonpass11, R.id.baonpass12, R.id.baonpass15, R.id.baonpass16, R.id.baonpass17,
                R.id.baonpass19);
        assertSolved(a, 55, Levela56.class);
    }

    @Test
    public void level56() {
        Activity a = start(Levela56.class);
        taps(a, R.id.btnps1, 11, R.id.btnps2, 6, R.id.btnps3, 1, R.id.btnps4, 14, R.id.btnps5, 8,
                R.id.btnps6, 4);
        assertSolved(a, 56, Levela57.class);
    }

    @Test
    public void level57() {
        Activity a = start(Levela57.class);
        tapEach(a, R.id.xr10, R.id.xr8, R.id.xr1, R.id.xr7, R.id.xr2, R.id.xr4, R.id.xr3, R.id.xr9,
                R.id.xr5, R.id.xr6);
        assertSolved(a, 57, Levela58.class);
    }

    @Test
    public void level58() {
        Activity a = start(Levela58.class);
        taps(a, R.id.imgbot1, 3, R.id.imgbot2, 4, R.id.imgbot3, 1, R.id.imgbot4, 2, R.id.imgbot5, 5);
        assertSolved(a, 58, Levela59.class);
    }

    @Test
    public void level58KeepsEachWheelAcrossRecreate() {
        ActivityController<Levela58> c = Robolectric.buildActivity(Levela58.class).setup();
        // imgbot5 gets 4 taps before the recreate and 1 after, the same 5 that level58 gives it in
        // one run.
        taps(c.get(), R.id.imgbot1, 3, R.id.imgbot2, 4, R.id.imgbot3, 1, R.id.imgbot4, 2, R.id.imgbot5, 4);
        c.recreate();
        tap(c.get(), R.id.imgbot5, 1);
        // ggg58 is read with no idle, so the solve must already be saved when the last tap
        // returns.
        assertEquals(1, prefs().getInt("ggg58", 0));
    }

    @Test
    public void level59() {
        Activity a = start(Levela59.class);
        tapEach(a, R.id.ed2, R.id.ed7, R.id.ed3, R.id.ed8, R.id.ed4, R.id.ed8, R.id.ed5, R.id.ed9,
                R.id.ed6, R.id.ed9);
        assertSolved(a, 59, Levela60.class);
    }

    /** A stray tap resets the sequences of 50 and 57, and a device held still does not count as a shake. */
    @Test
    public void nearMissesDoNotSolve() {
        Activity a50 = start(Levela50.class);
        // A stray btno2 comes after btno5 and btno7, and the rest of the right sequence follows
        // without restarting it.
        tapEach(a50, R.id.btno5, R.id.btno7, R.id.btno2, R.id.btno5, R.id.btno1, R.id.btno8);
        Activity a57 = start(Levela57.class);
        // xr11 is slipped in after xr10 and xr8.
        tapEach(a57, R.id.xr10, R.id.xr8, R.id.xr11, R.id.xr1, R.id.xr7, R.id.xr2, R.id.xr4, R.id.xr3,
                R.id.xr9, R.id.xr5, R.id.xr6);
        Activity a54 = start(Levela54.class);
        // Five readings of 9.8 on z, gravity on a device lying flat, with nothing on x.
        for (int i = 0; i < 5; i++) {
            shake(a54, 0f, 9.8f);
        }
        // 3000 ms pass once for all three levels before the values are read.
        idle(3000);
        for (int n : new int[] {50, 54, 57}) {
            // The level number goes into the failure message so the failing level is named.
            assertEquals("level " + n, 0, prefs().getInt("ggg" + n, 0));
        }
    }
}
