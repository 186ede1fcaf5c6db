/*
 * Robolectric tests that solve levels 85 to 99 and check that wrong or early moves do not count;
 * level 99 leads back to Levela1. Helpers turn each kind of input into events: taps on ids found
 * by prefix plus number, raw touch downs and ups on pads, a touch then drag-started and drop
 * events on a slot, and SeekBar changes delivered through the shadow's listener. Progress is read
 * through solved(n), the ggg key for that level in the shared preferences. Further tests cover
 * restored angles after recreate on levels 91 and 98, and the ad object classes on level 93.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvono.findandspellkhdev.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class Levels85To99Test extends LevelTestSupport {

    /**
     * Pads of level 85, in the order they are pressed down.
     */
    private static final int[] PADS85 = {6, 3, 4, 5, 1, 2, 7, 8};

    private static int id(Activity a, String prefix, int k) {
        // Gives 0, not an error, when prefix plus k names no id.
        return a.getResources().getIdentifier(prefix + k, "id", a.getPackageName());
    }

    /** Taps prefix+k once for each k in turn (a swap is two such taps). */
    private static void seq(Activity a, String prefix, int... ks) {
        for (int k : ks) {
            tap(a, id(a, prefix, k), 1);
        }
    }

    /**
     * Taps prefix1 up to prefix plus count once each, in ascending order.
     */
    private static void inOrder(Activity a, String prefix, int count) {
        for (int k = 1; k <= count; k++) {
            seq(a, prefix, k);
        }
    }

    private static void press(Activity a, int pad, int action) {
        // Sends one MotionEvent with the given action at (0, 0) straight to the btnbb view for
        // that pad.
        a.findViewById(id(a, "btnbb", pad)).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private static void holdPads85(Activity a) {
        for (int pad : PADS85) {
            // Only downs are sent and no ups, so by the end all eight pads are held together.
            press(a, pad, MotionEvent.ACTION_DOWN);
        }
    }

    private static void drop(Activity a, int letter, int slot) {
        View v = a.findViewById(letter);
        // A touch down on the letter comes before the drag events, as in a real drag.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ClipData clip = ClipData.newPlainText("", "");
        // Both events go to the slot with the letter view as local state, so the slot can tell
        // which letter arrived. The clip itself is empty text.
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP}) {
            a.findViewById(slot).dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(v)
                    .setClipDescription(clip.getDescription()).setClipData(clip).build());
        }
    }

    private static void slide(Activity a, int bar, int value) {
        SeekBar b = a.findViewById(bar);
        // Fails on a disabled bar, which lets tests detect a bar that has not unlocked yet.
        assertTrue(b.isEnabled());
        b.setProgress(value);
        // setProgress from code is not a user touch, so the listener's start- and stop-tracking
        // handlers are called directly.
        shadowOf(b).getOnSeekBarChangeListener().onStartTrackingTouch(b);
        shadowOf(b).getOnSeekBarChangeListener().onStopTrackingTouch(b);
    }

    private static int solved(int n) {
        // Missing keys read as 0, so a never-solved level and an unsolved one look alike.
        return prefs().getInt("ggg" + n, 0);
    }

    @Test
    public void level85() {
        Activity a = start(Levela85.class);
        holdPads85(a);
        assertSolved(a, 85, Levela86.class);
    }

    @Test
    public void level86() {
        Activity a = start(Levela86.class);
        taps(a, R.id.bn1, 2, R.id.bn2, 1, R.id.bn4, 3, R.id.bn5, 2, R.id.bn3, 1);
        assertSolved(a, 86, Levela87.class);
    }

    @Test
    public void level87() {
        Activity a = start(Levela87.class);
        drop(a, R.id.txtts4, R.id.north1);
        drop(a, R.id.txtts1, R.id.north3);
        // Two of the three letters are placed, so the level must not be solved yet.
        assertEquals(0, solved(87));
        drop(a, R.id.txtts5, R.id.north2);
        assertSolved(a, 87, Levela88.class);
    }

    @Test
    public void level87IgnoresALetterDroppedOnAFullSlot() {
        Activity a = start(Levela87.class);
        drop(a, R.id.txtts5, R.id.north1);
        // north1 already holds txtts5. With txtts1 also placed, the level stays unsolved, so this
        // second drop must not replace the first.
        drop(a, R.id.txtts4, R.id.north1);
        drop(a, R.id.txtts1, R.id.north3);
        assertEquals(0, solved(87));
    }

    @Test
    public void level88() {
        Activity a = start(Levela88.class);
        inOrder(a, "ps", 9);
        assertSolved(a, 88, Levela89.class);
    }

    @Test
    public void level89() {
        Activity a = start(Levela89.class);
        taps(a, R.id.btnpp1, 5, R.id.btnpp2, 2, R.id.btnpp3, 3, R.id.btnpp4, 7, R.id.btnpp5, 6);
        assertSolved(a, 89, Levela90.class);
    }

    @Test
    public void level90() {
        Activity a = start(Levela90.class);
        seq(a, "bch", 6, 2, 8, 5, 4, 1);
        assertSolved(a, 90, Levela91.class);
    }

    @Test
    public void level91() {
        Activity a = start(Levela91.class);
        taps(a, R.id.bot1, 3, R.id.bot2, 2, R.id.bot3, 1);
        assertSolved(a, 91, Levela92.class);
    }

    @Test
    public void levels91And98KeepEachAngleAcrossRecreate() {
        ActivityController<Levela91> c = Robolectric.buildActivity(Levela91.class).setup();
        // bot1 and bot2 get one tap each; bot3 is left untouched.
        taps(c.get(), R.id.bot1, 1, R.id.bot2, 1);
        c.recreate();
        // Restored angles after recreate: 45 for one bot1 tap, 180 for one bot2 tap, and -60 for
        // the untouched bot3.
        assertEquals(45, c.get().angle1);
        assertEquals(180, c.get().angle2);
        assertEquals(-60, c.get().angle3);
        ActivityController<Levela98> c98 = Robolectric.buildActivity(Levela98.class).setup();
        taps(c98.get(), R.id.wheel1, 6, R.id.wheel2, 7, R.id.wheel3, 12, R.id.wheel4, 1);
        c98.recreate();
        // Each expected angle is 15 per tap: 6 → 90, 7 → 105, 12 → 180 and 1 → 15.
        assertEquals(90, c98.get().angle1);
        assertEquals(105, c98.get().angle2);
        assertEquals(180, c98.get().angle3);
        assertEquals(15, c98.get().angle4);
    }

    @Test
    public void level92() {
        Activity a = start(Levela92.class);
        // sb2 starts disabled, and slide asserts that it becomes enabled.
        assertFalse(a.findViewById(R.id.sb2).isEnabled());
        for (int round = 0; round < 3; round++) {
            slide(a, R.id.sb1, 100);
            slide(a, R.id.sb2, 50 + 20 * round);
            slide(a, R.id.sb1, 0);
            slide(a, R.id.sb2, 20 + 20 * round);
            slide(a, R.id.sb3, 50);
            // sb3 was slid to 50 but must read 10 + 10 * round (10, then 20, then 30).
            assertEquals(10 + 10 * round, ((SeekBar) a.findViewById(R.id.sb3)).getProgress());
        }
        assertSolved(a, 92, Levela93.class);
    }

    @Test
    public void level93() {
        Levela93 a = start(Levela93.class);
        // Exact class equality, so a subclass of either ad type would fail.
        assertEquals(RewardedAd.class, a.rewardedAd.getClass());
        assertEquals(InterstitialAd.class, a.interstitialAd.getClass());
        // Read as nine swaps: 1↔3, 2↔5, 3↔7, 4↔11, 5↔11, 6↔9, 8↔12, 9↔13 and 11↔12.
        seq(a, "dta", 1, 3, 2, 5, 3, 7, 4, 11, 5, 11, 6, 9, 8, 12, 9, 13, 11, 12);
        assertSolved(a, 93, Levela94.class);
    }

    @Test
    public void level94() {
        Activity a = start(Levela94.class);
        taps(a, R.id.btnpp1, 8, R.id.btnpp2, 9, R.id.btnpp3, 1, R.id.btnpp4, 1, R.id.btnpp5, 9);
        assertSolved(a, 94, Levela95.class);
    }

    @Test
    public void level95() {
        Activity a = start(Levela95.class);
        taps(a, R.id.btn8, 1, R.id.btn6, 1, R.id.ed1, 1, R.id.btn9, 1);
        assertSolved(a, 95, Levela96.class);
    }

    @Test
    public void level96() {
        Activity a = start(Levela96.class);
        seq(a, "mgmaa", 1, 11, 2, 14, 3, 9, 4, 12, 9, 10, 12, 16);
        // Six swaps leave the level unsolved; swapping 13 and 14 completes it.
        assertEquals(0, solved(96));
        seq(a, "mgmaa", 13, 14);
        assertSolved(a, 96, Levela97.class);
    }

    @Test
    public void level97() {
        Activity a = start(Levela97.class);
        inOrder(a, "bt_cll", 25);
        assertSolved(a, 97, Levela98.class);
    }

    @Test
    public void level98() {
        Activity a = start(Levela98.class);
        taps(a, R.id.btnPass1, 3, R.id.btnPass2, 9, R.id.btnPass3, 6);
        // xul stays disabled until btnPass4 has had its 11 taps.
        assertFalse(a.findViewById(R.id.xul).isEnabled());
        taps(a, R.id.btnPass4, 11);
        assertTrue(a.findViewById(R.id.xul).isEnabled());
        taps(a, R.id.wheel1, 6, R.id.wheel2, 7, R.id.wheel3, 12, R.id.wheel4, 1, R.id.xul, 1);
        assertSolved(a, 98, Levela99.class);
    }

    @Test
    public void level99WrapsToLevel1() {
        Activity a = start(Levela99.class);
        seq(a, "numberr", 1, 8, 2, 3, 3, 4, 4, 8, 6, 9, 7, 9, 8, 9);
        assertSolved(a, 99, Levela1.class);
    }

    @Test
    public void outOfOrderMovesResetTheRun() {
        // Seven pads go down, then pad 6 (the first) is released before pad 8 goes down, so all
        // eight are never held together.
        Activity a85 = start(Levela85.class);
        for (int i = 0; i < 7; i++) {
            press(a85, PADS85[i], MotionEvent.ACTION_DOWN);
        }
        press(a85, 6, MotionEvent.ACTION_UP);
        press(a85, 8, MotionEvent.ACTION_DOWN);
        Activity a88 = start(Levela88.class);
        // ps2 is tapped before ps1, and the rest follow in order.
        seq(a88, "ps", 2, 1, 3, 4, 5, 6, 7, 8, 9);
        Activity a97 = start(Levela97.class);
        // Tile 2 is skipped.
        seq(a97, "bt_cll", 1, 3);
        Activity a97TileOneLate = start(Levela97.class);
        // Every tile gets hit, but tile 1 comes after 24. Tile 25 follows a 1500 ms wait.
        for (int k = 2; k <= 24; k++) {
            seq(a97TileOneLate, "bt_cll", k);
        }
        seq(a97TileOneLate, "bt_cll", 1);
        idle(1500);
        seq(a97TileOneLate, "bt_cll", 25);
        // Both Levela97 instances write the same ggg97 key, so one check covers both.
        for (int n : new int[] {85, 88, 97}) {
            assertEquals("L" + n, 0, solved(n));
        }
        // The same activities, now replayed correctly, must become solved, so a failed run resets
        // rather than locking the level. holdPads85 presses all eight pads down again.
        holdPads85(a85);
        inOrder(a88, "ps", 9);
        inOrder(a97, "bt_cll", 25);
        for (int n : new int[] {85, 88, 97}) {
            assertEquals("L" + n, 1, solved(n));
        }
    }
}
