/*
 * Runs the same side flows against every level class Levela1 to Levela99, loaded by name through
 * reflection. The flows are hints and video, hammer skip, rewarded hammer, destroy before the end
 * dialog, and the menu button. Each flow starts the level through LevelTestSupport and drives its
 * buttons by view id. It then checks the shared preferences ("skp", "edFs" + n, "ggg" + n), the
 * dialogs shown and the activities started.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Hints, video, hammer and menu: what every level's own code carries. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LevelSideFlowsTest extends LevelTestSupport {

    @ParameterizedRobolectricTestRunner.Parameters(name = "Levela{0}")
    public static List<Object[]> levels() {
        List<Object[]> levels = new ArrayList<>();
        // One parameter per level, 1 to 99; a missing class fails in level() with
        // ClassNotFoundException.
        for (int n = 1; n <= 99; n++) {
            levels.add(new Object[] {n});
        }
        return levels;
    }

    private final int n;

    public LevelSideFlowsTest(int n) {
        this.n = n;
    }

    private Activity level() throws ClassNotFoundException {
        Class<? extends Activity> c = Class.forName("com.valvono.findandspellkhdev.LevelsIn.Levela" + n).asSubclass(Activity.class);
        return start(c);
    }

    /** A player's tap: if it opened a dialog, its Yes (bale) too. */
    private static void tapThrough(Activity a, int id) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(a, id, 1);
        Dialog opened = ShadowDialog.getLatestDialog();
        // Only a dialog that this tap newly opened and that is still showing gets its Yes pressed;
        // the 600 ms idle then covers the 500 ms delayed interstitial after hint 1.
        if (opened != before && opened.isShowing()) {
            assertTrue(opened.findViewById(R.id.bale).performClick());
        }
        idle(600);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String hint(Activity a, String which) {
        // For n = 5 and "a" this looks up R.string.l5a, the same text Levela5 shows for its first
        // hint.
        return a.getString(a.getResources().getIdentifier("l" + n + which, "string", a.getPackageName()));
    }

    @Test
    public void hintsShowTheirTextsAndTheSecondUnlocksTheVideo() throws Exception {
        Activity a = level();
        tap(a, R.id.hint1, 1);
        assertEquals(hint(a, "a"), text(a, R.id.hintText));
        assertEquals(View.VISIBLE, a.findViewById(R.id.hint22).getVisibility());
        idle(600);
        tapThrough(a, R.id.hint22);
        assertEquals(hint(a, "b"), text(a, R.id.hintText));
        assertTrue(a.findViewById(R.id.youtube).isEnabled());
        // Clears earlier starts, so the next check sees only the video intent, and a second start
        // fails the assert on the last line.
        shadowOf(a).clearNextStartedActivities();
        tapThrough(a, R.id.youtube);
        Intent video = shadowOf(a).getNextStartedActivity();
        assertNotNull("no video opened", video);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString(), video.getDataString().startsWith("http"));
        assertNull("video opened twice", shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void hammerWithHammersLeftSkipsTheLevel() throws Exception {
        prefs().edit().putInt("skp", 2).commit();
        Activity a = level();
        tap(a, R.id.hint1, 1);
        idle(600);
        tap(a, R.id.hammer, 1);
        View hammer = a.findViewById(R.id.hammer);
        // A raw touch on the now unclickable hammer must not spend a second hammer; "skp" must end
        // at 2 − 1 = 1.
        touch(hammer, MotionEvent.ACTION_DOWN, 1, 1);
        touch(hammer, MotionEvent.ACTION_UP, 1, 1);
        // 3000 ms outlasts the 2000 ms FinishTimer, so the end dialog is up.
        idle(3000);
        assertEquals("a second tap spent a hammer", 1, prefs().getInt("skp", -1));
        assertEquals(1, prefs().getInt("edFs" + n, -1));
        assertEquals(1, prefs().getInt("ggg" + n, 0));
        assertEquals("end dialogs", 1, ShadowDialog.getShownDialogs().size());
        Dialog end = ShadowDialog.getLatestDialog();
        // The end dialog is not cancelable, so Back must leave it showing.
        end.onBackPressed();
        assertTrue("back closed the end dialog", end.isShowing());
        shadowOf(a).clearNextStartedActivities();
        assertTrue(end.findViewById(R.id.bale).performClick());
        idle(1000);
        // Expected next level: n % 99 + 1, e.g. 5 → Levela6 and 99 → Levela1.
        assertEquals(Levela1.class.getName().replace("1", String.valueOf(n % 99 + 1)), firstStarted(a));
    }

    @Test
    public void hammerWithNoneLeftGivesOneForTheRewardedAd() throws Exception {
        Activity a = level();
        // With "skp" unset, the hammer opens the skip dialog, and tapThrough presses its Yes; the
        // reward must then be stored and shown as 1, with one toast.
        tapThrough(a, R.id.hammer);
        assertEquals(1, prefs().getInt("skp", 0));
        assertEquals("1", text(a, R.id.hammer));
        assertEquals("rewards", 1, ShadowToast.shownToastCount());
    }

    @Test
    public void aLevelDestroyedBeforeItsEndDialogShowsNone() throws Exception {
        prefs().edit().putInt("skp", 2).commit();
        ActivityController<? extends Activity> level = Robolectric.buildActivity(
                Class.forName("com.valvono.findandspellkhdev.LevelsIn.Levela" + n).asSubclass(Activity.class)).setup();
        idle(0);
        tap(level.get(), R.id.hammer, 1);
        // Destroyed inside the 2 s wait, so the level's onDestroy has to stop its end timer for no
        // dialog to show.
        level.pause().stop().destroy();
        idle(3000);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void menuOpensTheLevelList() throws Exception {
        Activity a = level();
        // R.id.hint is the menu button, and exactly one start, the level list, must follow.
        tap(a, R.id.hint, 1);
        assertEquals(MainActivity.class.getName(), firstStarted(a));
    }
}
