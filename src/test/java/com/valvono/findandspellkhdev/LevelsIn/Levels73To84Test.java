/*
 * Robolectric tests that play levels 73 to 84 to completion by tapping views in fixed sequences,
 * using the start, tap and assert helpers from LevelTestSupport. Each solving test starts one
 * level, feeds it its taps, then hands assertSolved the level number and the activity class
 * expected next. Other tests cover three cases: a wrong last move in level 81, level 73's wheels
 * after a hammer tap with skp set, and level 83's tile angles after recreation, which are read by
 * reflection.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.valvono.findandspellkhdev.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Levels73To84Test extends LevelTestSupport {

    /**
     * Tiles of level 83 that get turned (7, 16 and 19 are absent). Index i pairs with turns[i] in
     * level83, so both arrays must stay 22 long.
     */
    private static final int[] TILES83 = {1, 2, 3, 4, 5, 6, 8, 9, 10, 11, 12, 13, 14, 15, 17, 18, 20, 21, 22, 23, 24, 25};

    private static int tile83(Activity a, int k) {
        // getIdentifier returns 0 rather than throwing when no l_shapes id with that number
        // exists.
        return a.getResources().getIdentifier("l_shapes" + k, "id", a.getPackageName());
    }

    @Test
    public void level73() {
        Activity a = start(Levela73.class);
        taps(a, R.id.wheel1, 9, R.id.wheel2, 9, R.id.wheel3, 9, R.id.wheel4, 9);
        // Lets 8000 ms pass before checking, so work the level schedules after the last wheel tap
        // has run.
        idle(8000);
        assertSolved(a, 73, Levela74.class);
    }

    @Test
    public void level74() {
        Activity a = start(Levela74.class);
        taps(a, R.id.ps1, 5, R.id.ps2, 3, R.id.ps3, 8, R.id.ps4, 9);
        assertSolved(a, 74, Levela75.class);
    }

    @Test
    public void level75() {
        Activity a = start(Levela75.class);
        tapEach(a, R.id.tx1, R.id.tx3, R.id.tx3, R.id.tx7, R.id.tx5, R.id.tx9);
        assertSolved(a, 75, Levela76.class);
    }

    @Test
    public void level76() {
        Activity a = start(Levela76.class);
        tapEach(a, R.id.wheel4, R.id.wheel3, R.id.wheel3, R.id.wheel1, R.id.wheel2);
        assertSolved(a, 76, Levela77.class);
    }

    @Test
    public void level77() {
        Activity a = start(Levela77.class);
        taps(a, R.id.btnk1, 7, R.id.btnk2, 10, R.id.btnk3, 5, R.id.btnk4, 12);
        assertSolved(a, 77, Levela78.class);
    }

    @Test
    public void level78FromLayoutStart() {
        Activity a = start(Levela78.class);
        tapEach(a, R.id.r_chap1, R.id.r_chap1, R.id.r_rast1, R.id.r_chap1, R.id.r_chap1, R.id.r_chap1);
        assertSolved(a, 78, Levela79.class);
    }

    @Test
    public void level79() {
        Activity a = start(Levela79.class);
        tapEach(a, R.id.ed2, R.id.btn4, R.id.btn6, R.id.ed1, R.id.btnh3);
        assertSolved(a, 79, Levela80.class);
    }

    @Test
    public void level80() {
        Activity a = start(Levela80.class);
        taps(a, R.id.pp1, 5, R.id.pp2, 6, R.id.pp3, 2, R.id.pp4, 1, R.id.pp5, 7);
        assertSolved(a, 80, Levela81.class);
    }

    @Test
    public void level81() {
        Activity a = start(Levela81.class);
        // Short aliases for the four arrow buttons.
        int d = R.id.downn, r = R.id.rightt, l = R.id.leftt, u = R.id.upp;
        tapEach(a, d, r, r, d, d, l, d, l, l, l, u, l, u, u, r, r, u, r);
        assertSolved(a, 81, Levela82.class);
    }

    @Test
    public void level81StartsOverAfterAnExtraUp() {
        Activity a = start(Levela81.class);
        int d = R.id.downn, r = R.id.rightt, l = R.id.leftt, u = R.id.upp;
        // These are the same 18 moves as the solving run except the last one, which is up instead
        // of right. The full run that follows must still solve the level.
        tapEach(a, d, r, r, d, d, l, d, l, l, l, u, l, u, u, r, r, u, u);
        tapEach(a, d, r, r, d, d, l, d, l, l, l, u, l, u, u, r, r, u, r);
        assertSolved(a, 81, Levela82.class);
    }

    @Test
    public void level73KeepsItsWheelsLockedWhenTheHammerEndsACountdown() {
        // Written with commit before start so the level finds the value from its first read.
        prefs().edit().putInt("skp", 1).commit();
        Activity a = start(Levela73.class);
        taps(a, R.id.wheel1, 1, R.id.hammer, 1);
        // The 11000 ms run out the countdown the hammer begins. wheel1 must still be disabled
        // afterwards.
        idle(11000);
        assertFalse(a.findViewById(R.id.wheel1).isEnabled());
    }

    @Test
    public void level82() {
        Activity a = start(Levela82.class);
        tapEach(a, R.id.r2, R.id.r4, R.id.r6, R.id.imtg1, R.id.r1, R.id.r2, R.id.r3, R.id.r5, R.id.imtg2,
                R.id.r1, R.id.r4, R.id.r5, R.id.imtg3, R.id.r3, R.id.r6, R.id.imtg4);
        assertSolved(a, 82, Levela83.class);
    }

    @Test
    public void level83() {
        Activity a = start(Levela83.class);
        // Taps per tile, matched by index to TILES83. A 0 leaves the tile as laid out, as for tile
        // 3 (index 2) and tile 25.
        int[] turns = {3, 2, 0, 1, 3, 1, 2, 1, 1, 1, 1, 3, 3, 3, 1, 2, 2, 2, 1, 2, 3, 0};
        for (int i = 0; i < TILES83.length; i++) {
            tap(a, tile83(a, TILES83[i]), turns[i]);
        }
        assertSolved(a, 83, Levela84.class);
    }

    @Test
    public void level83KeepsEveryAngleAcrossRecreate() throws Exception {
        ActivityController<Levela83> c = Robolectric.buildActivity(Levela83.class).setup();
        for (int i = 0; i < TILES83.length; i++) {
            // Index i gets i % 3 + 1 taps: index 0 gets one, index 2 gets three, index 3 gets one
            // again.
            tap(c.get(), tile83(c.get(), TILES83[i]), i % 3 + 1);
        }
        // After recreate, c.get() returns the new instance, so the angles below are the restored
        // ones.
        c.recreate();
        for (int i = 0; i < TILES83.length; i++) {
            // getField needs a public shapeNAngle field for each tile. The expected value is 90
            // per tap, so index 2 (three taps) expects 270.
            int angle = Levela83.class.getField("shape" + TILES83[i] + "Angle").getInt(c.get());
            assertEquals("tile " + TILES83[i], 90 * (i % 3 + 1), angle);
        }
    }

    @Test
    public void level84() {
        Activity a = start(Levela84.class);
        int[] pictures = {R.id.imgv1, R.id.imgv2, R.id.imgv3, R.id.imgv4};
        // Cells 1 to 15 per picture. Each row must stay ascending because binarySearch assumes a
        // sorted array.
        int[][] cells = {{1, 4, 5, 7, 9, 10, 11, 12}, {2, 3, 5, 7, 8, 9, 10, 11, 12, 13},
                {1, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}, {2, 4, 5, 7, 9, 11, 12, 13, 14}};
        for (int p = 0; p < 4; p++) {
            // Per picture, b3 is tapped once. Then each cell gets one b1 tap, followed by a b2 tap
            // when the cell is listed, and the picture view is tapped last.
            tapEach(a, R.id.b3);
            for (int k = 1; k <= 15; k++) {
                tapEach(a, R.id.b1);
                if (Arrays.binarySearch(cells[p], k) >= 0) {
                    tapEach(a, R.id.b2);
                }
            }
            tapEach(a, pictures[p]);
        }
        assertSolved(a, 84, Levela85.class);
    }
}
