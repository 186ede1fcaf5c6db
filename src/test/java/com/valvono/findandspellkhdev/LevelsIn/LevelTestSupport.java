package com.valvono.findandspellkhdev.LevelsIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the level tests share: starting a level, tapping its views, and the end of a solved level. */
public abstract class LevelTestSupport {

    protected static <T extends Activity> T start(Class<T> level) {
        T activity = Robolectric.buildActivity(level).setup().get();
        idle(0);
        return activity;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void tap(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            assertTrue(activity.findViewById(id).performClick());
        }
    }

    /** Taps each id the number of times that follows it: id, times, id, times, ... */
    protected static void taps(Activity activity, int... idAndTimes) {
        for (int i = 0; i < idAndTimes.length; i += 2) {
            tap(activity, idAndTimes[i], idAndTimes[i + 1]);
        }
    }

    /** Taps each id once, in order. */
    protected static void tapEach(Activity activity, int... ids) {
        for (int id : ids) {
            tap(activity, id, 1);
        }
    }

    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    protected static int bulb(Activity a, int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The one activity the given one started since the last call: a second start fails. */
    protected static String firstStarted(Activity activity) {
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", first);
        assertNull("started twice", shadowOf(activity).getNextStartedActivity());
        return first.getComponent().getClassName();
    }

    /** After a solve: the level is recorded, and the end dialog's Yes opens next and No the level list. */
    protected static void assertSolved(Activity activity, int n, Class<?> next) {
        idle(3000);
        assertEquals(n, prefs().getInt("fthw", 0));
        assertEquals(1, prefs().getInt("ggg" + n, 0));
        assertEquals(0, prefs().getInt("edFs" + n, -1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("end dialogs showing", 1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        firstStartedOrNone(activity);
        assertTrue(dialog.findViewById(R.id.bale).performClick());
        idle(1000);
        assertEquals(next.getName(), firstStarted(activity));
        assertTrue(dialog.findViewById(R.id.naxer).performClick());
        idle(1000);
        assertEquals(MainActivity.class.getName(), firstStarted(activity));
    }

    private static void firstStartedOrNone(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the level started before its end dialog
        }
    }
}
