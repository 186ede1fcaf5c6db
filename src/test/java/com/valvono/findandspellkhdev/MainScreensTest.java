/*
 * Robolectric tests for the screens around the levels: the splash, the level list, the settings
 * screen and the daily reminder. Each test seeds the default preferences, builds an activity and
 * drives it by clicks or direct listener calls. It then checks started intents, preference values,
 * sounds on the activity's soundPool, dialogs and toasts through Robolectric shadows. The splash
 * tests wait in real time with Thread.sleep, so they take seconds. Settings items are fired by
 * calling each Preference's click listener, and dialog buttons are found in the latest shown
 * dialog.
 */
package com.valvono.findandspellkhdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CompoundButton;

import com.valvono.findandspellkhdev.LevelsIn.Levela7;
import com.valvono.findandspellkhdev.LevelsIn.NotificationAlarm;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default preferences the app reads. Tests write the values they need with commit before
     * building an activity.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private MainActivity levelList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted to the main looper, so views are settled before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private Button level(MainActivity main, int n) {
        return main.findViewById(main.getResources().getIdentifier("qf_" + n, "id", main.getPackageName()));
    }

    private static Intent next(android.app.Activity activity) {
        // Removes and returns the next intent this activity started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    private AppPreferences settings() {
        return Robolectric.buildActivity(AppPreferences.class).setup().get();
    }

    @SuppressWarnings("deprecation")
    private static void click(AppPreferences screen, String key) {
        // Calls the listener directly, without any view click. A key with no preference gives null
        // and then a NullPointerException.
        Preference preference = screen.findPreference(key);
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    @Test
    public void splashOpensTheLevelListAfterItsWait() throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent started = null;
        // Polls every 100 ms, at most 80 times (8 s). If nothing starts, started stays null and
        // getComponent throws.
        for (int i = 0; i < 80 && started == null; i++) {
            Thread.sleep(100);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashLeftBeforeItsWaitOpensNothing() throws InterruptedException {
        // The splash is paused, stopped and destroyed at once, then 5.5 s pass in real time with
        // nothing expected to start.
        Robolectric.buildActivity(Splash.class).setup().pause().stop().destroy();
        Thread.sleep(5500);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void levelListUnlocksLabelsAndRestoresItsScroll() {
        prefs.edit().putInt("fthw", 3).putInt("edFs2", 1).putInt("y", 120).commit();
        MainActivity main = levelList();
        for (int n = 1; n <= 99; n++) {
            // fthw 3 enables levels 1 to 4, one past its value. Level 55 is enabled as well, and
            // every other level is locked.
            assertEquals("level " + n, n <= 4 || n == 55, level(main, n).isEnabled());
            // Only level 2 has an edFs flag, so only it shows skipped2; all other labels are
            // empty.
            assertEquals(n == 2 ? main.getString(R.string.skipped2) : "", level(main, n).getText().toString());
        }
        // The stored y value comes back as the scroll offset.
        assertEquals(120, main.scrollView.getScrollY());
    }

    @Test
    public void levelButtonSavesTheScrollAndOpensItsLevel() {
        // fthw 6 enables levels up to 7, following the rule above.
        prefs.edit().putInt("fthw", 6).commit();
        MainActivity main = levelList();
        main.scrollView.scrollTo(0, 80);
        level(main, 7).performClick();
        // The click stores the current scroll offset under y.
        assertEquals(80, prefs.getInt("y", 0));
        assertEquals(Levela7.class.getName(), next(main).getComponent().getClassName());
        // With dang unset, the click plays key_sound.
        assertTrue(shadowOf(main.soundPool).wasResourcePlayed(R.raw.key_sound));
    }

    @Test
    public void soundSwitchedOffPlaysNoSound() {
        // dang false must silence both the level click and the settings click.
        prefs.edit().putBoolean("dang", false).commit();
        MainActivity main = levelList();
        level(main, 1).performClick();
        main.findViewById(R.id.setting).performClick();
        assertFalse(shadowOf(main.soundPool).wasResourcePlayed(R.raw.key_sound));
        assertFalse(shadowOf(main.soundPool).wasResourcePlayed(R.raw.woda));
    }

    @Test
    public void settingsOpensPreferencesAndExitFinishes() {
        MainActivity main = levelList();
        main.findViewById(R.id.setting).performClick();
        assertEquals(AppPreferences.class.getName(), next(main).getComponent().getClassName());
        // A second activity is used for exit, and its null next intent shows that exit starts
        // nothing.
        MainActivity other = levelList();
        other.findViewById(R.id.exit).performClick();
        assertTrue(other.isFinishing());
        assertNull(next(other));
    }

    @Test
    public void dailyAlarmPostsTheReminderThatOpensTheLevelList() {
        levelList();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The alarm's pending intent carries the broadcast aimed at NotificationAlarm.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationAlarm.class.getName(), broadcast.getComponent().getClassName());

        // onReceive is called directly rather than waiting for the alarm. It must post
        // notification 0.
        new NotificationAlarm().onReceive(app, broadcast);
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        // The last intent in the content pending intent is the one that opens MainActivity.
        assertEquals(MainActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    @Test
    public void resetWritesZeroesOnYesAndNothingOnNo() {
        prefs.edit().putInt("fthw", 9).putInt("ggg9", 1).putInt("edFs99", 1).commit();
        AppPreferences screen = settings();
        click(screen, "Reset");
        // naxer leaves stored progress untouched, so fthw is still 9.
        ShadowDialog.getLatestDialog().findViewById(R.id.naxer).performClick();
        assertEquals(9, prefs.getInt("fthw", -1));

        click(screen, "Reset");
        ShadowDialog.getLatestDialog().findViewById(R.id.bale).performClick();
        // bale writes zeros. Reading with default -1 shows the keys hold 0, not that they are
        // missing.
        assertEquals(0, prefs.getInt("fthw", -1));
        for (int n = 1; n <= 99; n++) {
            assertEquals(0, prefs.getInt("ggg" + n, -1));
            assertEquals(0, prefs.getInt("edFs" + n, -1));
        }
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageSwitchRecreatesTheScreenInTheChosenLanguage() {
        ActivityController<AppPreferences> controller = Robolectric.buildActivity(AppPreferences.class).setup();
        // skipped2 in the starting language, for comparison after each switch.
        String english = controller.get().getString(R.string.skipped2);
        choose(controller, R.id.kur);
        assertEquals("ku", prefs.getString("lang", null));
        String kurdish = controller.get().getString(R.string.skipped2);
        assertFalse(english.equals(kurdish));
        choose(controller, R.id.eng);
        // Switching back to eng must restore the original text.
        assertEquals(english, controller.get().getString(R.string.skipped2));
    }

    private static void choose(ActivityController<AppPreferences> controller, int radio) {
        click(controller.get(), "Lang");
        ((CompoundButton) ShadowDialog.getLatestDialog().findViewById(radio)).setChecked(true);
        // Idling runs the recreation the choice triggers, so controller.get() afterwards is the
        // new instance.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateAndLoadOpenTheStoreThenTheWebThenToast() {
        // With checkActivities on, starting an activity throws ActivityNotFoundException when
        // nothing resolves the intent, so each store link fails until resolvable registers a
        // target.
        shadowOf(app).checkActivities(true);
        AppPreferences screen = settings();
        click(screen, "load");
        // With nothing resolvable, load ends in this toast.
        assertEquals("Not Connect to play store", ShadowToast.getTextOfLatestToast());

        resolvable("https://play.google.com/store/apps/details?id=com.valvono.findandspellkhdev");
        click(screen, "Rate");
        // Only the web address resolves, so Rate opens the https intent.
        assertEquals("https", next(screen).getData().getScheme());

        resolvable("market://details?id=com.valvono.findandspellkhdev");
        click(screen, "load");
        // Once the market scheme resolves, load opens it directly.
        assertEquals("market", next(screen).getData().getScheme());
    }

    private void resolvable(String uri) {
        // Pairs a VIEW intent for the uri with a made-up activity so the package manager resolves
        // it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.View";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void exitAndBackOpenTheLevelList() {
        AppPreferences screen = settings();
        click(screen, "Exit");
        assertEquals(MainActivity.class.getName(), next(screen).getComponent().getClassName());
        AppPreferences other = settings();
        // Both the Exit preference and back press must start MainActivity.
        other.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(other).getComponent().getClassName());
    }
}
