/*
 * Robolectric tests for levels 60 to 72, mostly tap counts per view, plus the tile path of level
 * 65, the piece placement of level 68 and the wheel moves of level 71. tiles65 looks up tile ids
 * by name at run time, so a path is just a list of tile numbers. The last test replays near-miss
 * inputs for levels 65 and 71 and checks that neither saved a solve.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvono.findandspellkhdev.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Levels60To72Test extends LevelTestSupport {

    /**
     * Tile numbers in the order level65 taps them; each number from 1 to 25 appears exactly once.
     */
    private static final int[] PATH65 = {25, 20, 19, 24, 23, 22, 21, 16, 11, 12, 17, 18, 13, 14, 15, 10, 5, 4, 9,
            8, 3, 2, 1, 6, 7};

    private static void tiles65(Activity a, int... path) {
        for (int k : path) {
            // getIdentifier looks up ids named bt_cl plus the tile number in the app package, and
            // returns 0 for an unknown name.
            tap(a, a.getResources().getIdentifier("bt_cl" + k, "id", a.getPackageName()), 1);
        }
    }

    @Test
    public void level60() {
        Levela60 a = start(Levela60.class);
        // Comparing with getClass requires the ad fields to hold exactly RewardedAd and
        // InterstitialAd, not a subclass.
        assertEquals(RewardedAd.class, a.rewardedAd.getClass());
        assertEquals(InterstitialAd.class, a.interstitialAd.getClass());
        // btnOpen starts disabled and is enabled after the pp taps, before the tap on it solves
        // the level.
        assertFalse(a.findViewById(R.id.btnOpen).isEnabled());
        taps(a, R.id.pp1, 6, R.id.pp3, 5, R.id.pp4, 3);
        assertTrue(a.findViewById(R.id.btnOpen).isEnabled());
        tap(a, R.id.btnOpen, 1);
        assertSolved(a, 60, Levela61.class);
    }

    @Test
    public void level61() {
        Activity a = start(Levela61.class);
        taps(a, R.id.batonpass1, 3, R.id.batonpass2, 4, R.id.batonpass3, 2, R.id.bchuk1, 4, R.id.bchuk2, 3,
                R.id.bchuk3, 3);
        assertSolved(a, 61, Levela62.class);
    }

    @Test
    public void level62() {
        Activity a = start(Levela62.class);
        taps(a, R.id.fruit2, 4, R.id.fruit3, 1, R.id.fruit4, 2, R.id.fruit5, 3);
        assertSolved(a, 62, Levela63.class);
    }

    @Test
    public void level63() {
        Activity a = start(Levela63.class);
        taps(a, R.id.daa, 11, R.id.shash, 7);
        assertSolved(a, 63, Levela64.class);
    }

    @Test
    public void level64() {
        Activity a = start(Levela64.class);
        taps(a, R.id.number1, 1, R.id.number2, 1, R.id.number3, 1, R.id.number4, 1, R.id.number5, 1,
                R.id.number6, 1);
        assertSolved(a, 64, Levela65.class);
    }

    @Test
    public void level65() {
        Activity a = start(Levela65.class);
        tiles65(a, PATH65);
        assertSolved(a, 65, Levela66.class);
    }

    @Test
    public void level66() {
        Activity a = start(Levela66.class);
        taps(a, R.id.btnpp1, 5, R.id.btnpp2, 7, R.id.btnpp3, 9, R.id.btnpp4, 1, R.id.btnpp5, 3);
        assertSolved(a, 66, Levela67.class);
    }

    @Test
    public void level67() {
        Activity a = start(Levela67.class);
        taps(a, R.id.iq1, 4, R.id.iq2, 3, R.id.iq3, 4);
        assertSolved(a, 67, Levela68.class);
    }

    @Test
    public void level68() {
        Levela68 a = start(Levela68.class);
        assertEquals(16, a.pieces.size());
        // A copy of the list is walked, so any change the drops make to pieces cannot disturb the
        // loop.
        for (Levela68.PuzzlePiece p : a.pieces.toArray(new Levela68.PuzzlePiece[0])) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) p.getLayoutParams();
            // The move offset is the distance from the piece's current margins to its origin,
            // measured from a down point at (0, 0).
            float dx = p.originX - lp.leftMargin;
            float dy = p.originY - lp.topMargin;
            touch(p, MotionEvent.ACTION_DOWN, 0, 0);
            touch(p, MotionEvent.ACTION_MOVE, dx, dy);
            touch(p, MotionEvent.ACTION_UP, dx, dy);
        }
        // With all pieces placed, imageView88 is hidden and imageView44 shown, before the btnSp
        // taps finish the level.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.imageView88).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.imageView44).getVisibility());
        taps(a, R.id.btnSp1, 2, R.id.btnSp2, 2, R.id.btnSp3, 2, R.id.btnSp4, 3, R.id.btnSp5, 3);
        assertSolved(a, 68, Levela69.class);
    }

    @Test
    public void level69() {
        Activity a = start(Levela69.class);
        taps(a, R.id.btnpp1, 1, R.id.btnpp2, 2, R.id.btnpp3, 2, R.id.btnpp4, 1);
        assertSolved(a, 69, Levela70.class);
    }

    @Test
    public void level70() {
        Activity a = start(Levela70.class);
        taps(a, R.id.pres1, 3, R.id.pres2, 7, R.id.pres3, 2, R.id.pres4, 4);
        assertSolved(a, 70, Levela71.class);
    }

    @Test
    public void level71() {
        Activity a = start(Levela71.class);
        taps(a, R.id.rotateup, 4, R.id.rota1, 1, R.id.rotatemiddle, 3, R.id.inner, 2, R.id.butts, 1);
        assertSolved(a, 71, Levela72.class);
    }

    @Test
    public void level71TurnsClockwiseAgainOnceItsMovesRunOut() {
        Activity a = start(Levela71.class);
        // These three inputs, without the rotateup and inner turns, light smal1 green.
        taps(a, R.id.rota1, 1, R.id.rotatemiddle, 3, R.id.butts, 1);
        assertEquals(R.drawable.small_green_bulb, bulb(a, R.id.smal1));
        // Seven rotateup taps then turn smal1 off.
        taps(a, R.id.rotateup, 7);
        assertEquals(R.drawable.small_off_bulb, bulb(a, R.id.smal1));
        // After a rota1 tap and ten more rotateup taps, the full level71 sequence still solves the
        // level.
        taps(a, R.id.rota1, 1, R.id.rotateup, 10);
        taps(a, R.id.rotateup, 4, R.id.rota1, 1, R.id.rotatemiddle, 3, R.id.inner, 2, R.id.butts, 1);
        assertSolved(a, 71, Levela72.class);
    }

    @Test
    public void level72() {
        Activity a = start(Levela72.class);
        taps(a, R.id.numm1, 8, R.id.numm2, 14, R.id.numm3, 5, R.id.numm4, 6, R.id.numm5, 4);
        assertSolved(a, 72, Levela73.class);
    }

    /** 65 wants its path in order, and 71 resets on the 10th wheel move even if the wheels end right. */
    @Test
    public void nearMissesDoNotSolve() {
        Activity a65 = start(Levela65.class);
        // Tiles 20 and 25 are tapped in swapped order, then the path from its third entry on, so
        // all 25 tiles are tapped but out of order.
        tiles65(a65, 20, 25);
        tiles65(a65, Arrays.copyOfRange(PATH65, 2, 25));
        Activity a71 = start(Levela71.class);
        // 13 wheel taps come before butts, against 10 in level71; rota1 and inner get 2 and 4 taps
        // instead of 1 and 2.
        taps(a71, R.id.rotateup, 4, R.id.rota1, 1, R.id.rotatemiddle, 3, R.id.inner, 3, R.id.rota1, 1,
                R.id.inner, 1, R.id.butts, 1);
        idle(3000);
        for (int n : new int[] {65, 71}) {
            assertEquals("level " + n, 0, prefs().getInt("ggg" + n, 0));
        }
    }
}
