/*
 * Robolectric tests for levels 13 to 24, plus one test that plays wrong inputs on levels 14, 15,
 * 17 and 24 and checks that they do not count. Local helpers add tap patterns these levels share.
 * stepPickers spreads counts over the btnPass buttons in order. texts joins the shown labels so a
 * test can check what the views read before asserting the solve. tapEight taps the ss view eight
 * times with a chosen gap. assertGgg reads a level's saved ggg value after letting 3000 ms pass.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valvono.findandspellkhdev.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Levels13To24Test extends LevelTestSupport {

    /**
     * Button ids in the order stepPickers uses them; count k goes to PASS[k], so at most six
     * counts may be passed.
     */
    private static final int[] PASS = {R.id.btnPass1, R.id.btnPass2, R.id.btnPass3, R.id.btnPass4, R.id.btnPass5, R.id.btnPass6};

    private static void stepPickers(Activity a, int... times) {
        // With counts 8, 7 and 11, level 13 gets btnPass1 with 8, btnPass2 with 7 and btnPass3
        // with 11, and the other buttons are left alone.
        for (int k = 0; k < times.length; k++) {
            tap(a, PASS[k], times[k]);
        }
    }

    /**
     * Labels are appended with no separator, so the expected value is the labels run together, as
     * in 3026 for four views in level16.
     */
    private static String texts(Activity a, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(((TextView) a.findViewById(id)).getText());
        }
        return s.toString();
    }

    /**
     * The gap is idled after each of the eight taps. level24 uses 100 ms and finds btnPass3
     * enabled, while the near-miss test uses 2500 ms and finds it still disabled.
     */
    private static void tapEight(Activity a, long gapMillis) {
        for (int i = 0; i < 8; i++) {
            tap(a, R.id.ss, 1);
            idle(gapMillis);
        }
    }

    /**
     * ggg plus the level number reads 1 once a level is solved and 0 by default, as the paired
     * checks for level 14 in wrongPlaysDoNotSolveUntilPutRight show.
     */
    private static void assertGgg(int expected, int n) {
        idle(3000);
        assertEquals(expected, prefs().getInt("ggg" + n, 0));
    }

    @Test
    public void level13() {
        Levela13 a = start(Levela13.class);
        stepPickers(a, 8, 7, 11);
        assertSolved(a, 13, Levela14.class);
    }

    @Test
    public void level14() {
        Levela14 a = start(Levela14.class);
        tapEach(a, R.id.btnso3, R.id.btn9, R.id.btn12, R.id.btn13);
        assertSolved(a, 14, Levela15.class);
    }

    @Test
    public void level15() {
        Levela15 a = start(Levela15.class);
        tapEach(a, R.id.btnPass3, R.id.btnPass2, R.id.btnPass2, R.id.btnPass3, R.id.btnPass3, R.id.btnPass2);
        assertSolved(a, 15, Levela16.class);
    }

    @Test
    public void level16() {
        Levela16 a = start(Levela16.class);
        tap(a, R.id.ed2, 9);
        tap(a, R.id.btnka3, 8);
        tap(a, R.id.btn4, 6);
        assertEquals("3026", texts(a, R.id.ed1, R.id.ed2, R.id.btnka3, R.id.btn4));
        assertSolved(a, 16, Levela17.class);
    }

    @Test
    public void level17() {
        Levela17 a = start(Levela17.class);
        int hold = R.id.fingerPrint1;
        // Long presses on the fingerprint and clicks on ed1 and ed2 are interleaved in one fixed
        // order. Each view is checked to be visible before it is used, so the test also covers the
        // level revealing them.
        for (int id : new int[] {hold, R.id.ed1, R.id.ed2, R.id.ed1, hold, R.id.ed2, R.id.ed1, hold, R.id.ed2, hold}) {
            View v = a.findViewById(id);
            assertEquals(View.VISIBLE, v.getVisibility());
            assertTrue(id == hold ? v.performLongClick() : v.performClick());
        }
        assertSolved(a, 17, Levela18.class);
    }

    @Test
    public void level18() {
        Levela18 a = start(Levela18.class);
        tap(a, R.id.ed1, 8);
        tap(a, R.id.ed2, 15);
        assertEquals("714", texts(a, R.id.ed1, R.id.ed2));
        assertSolved(a, 18, Levela19.class);
    }

    @Test
    public void level19() {
        Levela19 a = start(Levela19.class);
        tap(a, R.id.ed1, 10);
        tap(a, R.id.ed2, 2);
        tap(a, R.id.ed3, 7);
        tap(a, R.id.ed4, 10);
        assertSolved(a, 19, Levela20.class);
    }

    @Test
    public void level20() {
        Levela20 a = start(Levela20.class);
        tapEach(a, R.id.btna1, R.id.btna2, R.id.btna4, R.id.btna4, R.id.btna4, R.id.btna3, R.id.btna3);
        // The four labels run together as -, /, / and + for btna1 to btna4.
        assertEquals("-//+", texts(a, R.id.btna1, R.id.btna2, R.id.btna3, R.id.btna4));
        assertSolved(a, 20, Levela21.class);
    }

    @Test
    public void level20CountsThePlusFromTheListsLastEntry() {
        Levela20 a = start(Levela20.class);
        // btna3 gets four taps and btna4 one here, against two and three in level20, yet the
        // labels and the solve come out the same.
        tapEach(a, R.id.btna1, R.id.btna2, R.id.btna3, R.id.btna3, R.id.btna4, R.id.btna3, R.id.btna3);
        assertEquals("-//+", texts(a, R.id.btna1, R.id.btna2, R.id.btna3, R.id.btna4));
        assertSolved(a, 20, Levela21.class);
    }

    @Test
    public void level21() {
        Levela21 a = start(Levela21.class);
        stepPickers(a, 6, 2, 1, 15);
        assertSolved(a, 21, Levela22.class);
    }

    @Test
    public void level22() {
        Levela22 a = start(Levela22.class);
        tapEach(a, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn9);
        assertSolved(a, 22, Levela23.class);
    }

    @Test
    public void level23() {
        Levela23 a = start(Levela23.class);
        stepPickers(a, 5, 1, 8, 7, 2, 9);
        assertSolved(a, 23, Levela24.class);
    }

    @Test
    public void level24() {
        Levela24 a = start(Levela24.class);
        // btnPass3 starts disabled and is enabled after eight taps on ss spaced 100 ms apart.
        assertFalse(a.findViewById(R.id.btnPass3).isEnabled());
        tapEight(a, 100);
        assertTrue(a.findViewById(R.id.btnPass3).isEnabled());
        tap(a, R.id.btnPass3, 1);
        assertSolved(a, 24, Levela25.class);
    }

    @Test
    public void wrongPlaysDoNotSolveUntilPutRight() {
        Levela14 bulbs = start(Levela14.class);
        // One btn4 tap among the other bulbs keeps ggg14 at 0, and one more btn4 tap afterwards
        // leaves the level solved.
        tapEach(bulbs, R.id.btnso3, R.id.btn9, R.id.btn12, R.id.btn4, R.id.btn13);
        assertGgg(0, 14);
        tap(bulbs, R.id.btn4, 1);
        assertGgg(1, 14);
        Levela15 order = start(Levela15.class);
        // An extra btnPass2 in the middle of the sequence leaves level 15 unsolved, and the right
        // six taps played afterwards still solve it.
        tapEach(order, R.id.btnPass3, R.id.btnPass2, R.id.btnPass2, R.id.btnPass2, R.id.btnPass3, R.id.btnPass3, R.id.btnPass2);
        assertGgg(0, 15);
        tapEach(order, R.id.btnPass3, R.id.btnPass2, R.id.btnPass2, R.id.btnPass3, R.id.btnPass3, R.id.btnPass2);
        assertGgg(1, 15);
        Levela17 shortTap = start(Levela17.class);
        // A plain click on the fingerprint, not a long press, leaves ed1 gone.
        tap(shortTap, R.id.fingerPrint1, 1);
        assertEquals(View.GONE, shortTap.findViewById(R.id.ed1).getVisibility());
        Levela24 slow = start(Levela24.class);
        // 2500 ms between taps leaves btnPass3 disabled, unlike the 100 ms gap in level24.
        tapEight(slow, 2500);
        assertFalse(slow.findViewById(R.id.btnPass3).isEnabled());
    }
}
