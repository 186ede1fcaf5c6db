/*
 * Runs the level-selection screen: a scroll view of 99 level buttons plus a settings button and an
 * exit button, with per-level state kept in the app's default SharedPreferences. onCreate binds
 * every button to a field and makes this activity the click listener for the 99 level buttons. It
 * then labels each one from its edFsN flag through updateButtonLabels, restores the saved scroll
 * offsets, loads the click sounds and enables buttons according to the fthw progress count. A
 * level tap plays a sound if the dang setting allows it, stores the scroll offsets under x and y,
 * finishes this screen and hands the matching level class to ActivityStarter.start. onCreate also
 * schedules a roughly daily broadcast to NotificationAlarm, attachBaseContext routes the base
 * context through LocaleWrapper, and onDestroy frees the sound pool that every click handler plays
 * from.
 */
package com.valvono.findandspellkhdev;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ScrollView;

import com.valvono.findandspellkhdev.LevelsIn.Levela1;
import com.valvono.findandspellkhdev.LevelsIn.Levela10;
import com.valvono.findandspellkhdev.LevelsIn.Levela11;
import com.valvono.findandspellkhdev.LevelsIn.Levela12;
import com.valvono.findandspellkhdev.LevelsIn.Levela13;
import com.valvono.findandspellkhdev.LevelsIn.Levela14;
import com.valvono.findandspellkhdev.LevelsIn.Levela15;
import com.valvono.findandspellkhdev.LevelsIn.Levela16;
import com.valvono.findandspellkhdev.LevelsIn.Levela17;
import com.valvono.findandspellkhdev.LevelsIn.Levela18;
import com.valvono.findandspellkhdev.LevelsIn.Levela19;
import com.valvono.findandspellkhdev.LevelsIn.Levela2;
import com.valvono.findandspellkhdev.LevelsIn.Levela20;
import com.valvono.findandspellkhdev.LevelsIn.Levela21;
import com.valvono.findandspellkhdev.LevelsIn.Levela22;
import com.valvono.findandspellkhdev.LevelsIn.Levela23;
import com.valvono.findandspellkhdev.LevelsIn.Levela24;
import com.valvono.findandspellkhdev.LevelsIn.Levela25;
import com.valvono.findandspellkhdev.LevelsIn.Levela26;
import com.valvono.findandspellkhdev.LevelsIn.Levela27;
import com.valvono.findandspellkhdev.LevelsIn.Levela28;
import com.valvono.findandspellkhdev.LevelsIn.Levela29;
import com.valvono.findandspellkhdev.LevelsIn.Levela3;
import com.valvono.findandspellkhdev.LevelsIn.Levela30;
import com.valvono.findandspellkhdev.LevelsIn.Levela31;
import com.valvono.findandspellkhdev.LevelsIn.Levela32;
import com.valvono.findandspellkhdev.LevelsIn.Levela33;
import com.valvono.findandspellkhdev.LevelsIn.Levela34;
import com.valvono.findandspellkhdev.LevelsIn.Levela35;
import com.valvono.findandspellkhdev.LevelsIn.Levela36;
import com.valvono.findandspellkhdev.LevelsIn.Levela37;
import com.valvono.findandspellkhdev.LevelsIn.Levela38;
import com.valvono.findandspellkhdev.LevelsIn.Levela39;
import com.valvono.findandspellkhdev.LevelsIn.Levela4;
import com.valvono.findandspellkhdev.LevelsIn.Levela40;
import com.valvono.findandspellkhdev.LevelsIn.Levela41;
import com.valvono.findandspellkhdev.LevelsIn.Levela42;
import com.valvono.findandspellkhdev.LevelsIn.Levela43;
import com.valvono.findandspellkhdev.LevelsIn.Levela44;
import com.valvono.findandspellkhdev.LevelsIn.Levela45;
import com.valvono.findandspellkhdev.LevelsIn.Levela46;
import com.valvono.findandspellkhdev.LevelsIn.Levela47;
import com.valvono.findandspellkhdev.LevelsIn.Levela48;
import com.valvono.findandspellkhdev.LevelsIn.Levela49;
import com.valvono.findandspellkhdev.LevelsIn.Levela5;
import com.valvono.findandspellkhdev.LevelsIn.Levela50;
import com.valvono.findandspellkhdev.LevelsIn.Levela51;
import com.valvono.findandspellkhdev.LevelsIn.Levela52;
import com.valvono.findandspellkhdev.LevelsIn.Levela53;
import com.valvono.findandspellkhdev.LevelsIn.Levela54;
import com.valvono.findandspellkhdev.LevelsIn.Levela55;
import com.valvono.findandspellkhdev.LevelsIn.Levela56;
import com.valvono.findandspellkhdev.LevelsIn.Levela57;
import com.valvono.findandspellkhdev.LevelsIn.Levela58;
import com.valvono.findandspellkhdev.LevelsIn.Levela59;
import com.valvono.findandspellkhdev.LevelsIn.Levela6;
import com.valvono.findandspellkhdev.LevelsIn.Levela60;
import com.valvono.findandspellkhdev.LevelsIn.Levela61;
import com.valvono.findandspellkhdev.LevelsIn.Levela62;
import com.valvono.findandspellkhdev.LevelsIn.Levela63;
import com.valvono.findandspellkhdev.LevelsIn.Levela64;
import com.valvono.findandspellkhdev.LevelsIn.Levela65;
import com.valvono.findandspellkhdev.LevelsIn.Levela66;
import com.valvono.findandspellkhdev.LevelsIn.Levela67;
import com.valvono.findandspellkhdev.LevelsIn.Levela68;
import com.valvono.findandspellkhdev.LevelsIn.Levela69;
import com.valvono.findandspellkhdev.LevelsIn.Levela7;
import com.valvono.findandspellkhdev.LevelsIn.Levela70;
import com.valvono.findandspellkhdev.LevelsIn.Levela71;
import com.valvono.findandspellkhdev.LevelsIn.Levela72;
import com.valvono.findandspellkhdev.LevelsIn.Levela73;
import com.valvono.findandspellkhdev.LevelsIn.Levela74;
import com.valvono.findandspellkhdev.LevelsIn.Levela75;
import com.valvono.findandspellkhdev.LevelsIn.Levela76;
import com.valvono.findandspellkhdev.LevelsIn.Levela77;
import com.valvono.findandspellkhdev.LevelsIn.Levela78;
import com.valvono.findandspellkhdev.LevelsIn.Levela79;
import com.valvono.findandspellkhdev.LevelsIn.Levela8;
import com.valvono.findandspellkhdev.LevelsIn.Levela80;
import com.valvono.findandspellkhdev.LevelsIn.Levela81;
import com.valvono.findandspellkhdev.LevelsIn.Levela82;
import com.valvono.findandspellkhdev.LevelsIn.Levela83;
import com.valvono.findandspellkhdev.LevelsIn.Levela84;
import com.valvono.findandspellkhdev.LevelsIn.Levela85;
import com.valvono.findandspellkhdev.LevelsIn.Levela86;
import com.valvono.findandspellkhdev.LevelsIn.Levela87;
import com.valvono.findandspellkhdev.LevelsIn.Levela88;
import com.valvono.findandspellkhdev.LevelsIn.Levela89;
import com.valvono.findandspellkhdev.LevelsIn.Levela9;
import com.valvono.findandspellkhdev.LevelsIn.Levela90;
import com.valvono.findandspellkhdev.LevelsIn.Levela91;
import com.valvono.findandspellkhdev.LevelsIn.Levela92;
import com.valvono.findandspellkhdev.LevelsIn.Levela93;
import com.valvono.findandspellkhdev.LevelsIn.Levela94;
import com.valvono.findandspellkhdev.LevelsIn.Levela95;
import com.valvono.findandspellkhdev.LevelsIn.Levela96;
import com.valvono.findandspellkhdev.LevelsIn.Levela97;
import com.valvono.findandspellkhdev.LevelsIn.Levela98;
import com.valvono.findandspellkhdev.LevelsIn.Levela99;
import com.valvono.findandspellkhdev.LevelsIn.NotificationAlarm;

import androidx.appcompat.app.AppCompatActivity;

import tasks.ActivityRunnable;

import app.ads.SoundAnimationUtils;

import util.ActivityStarter;
import util.LocaleWrapper;

/**
 * One activity is both the screen and the shared View.OnClickListener for the level buttons, so
 * onClick has to tell the buttons apart by comparing the clicked view with the button fields. The
 * settings and exit buttons get their own anonymous listeners in onCreate and never reach onClick.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Scroll container for the level list; onClick reads its offsets and writes them to the
     * default preferences so the next instance of this screen can return to the same place.
     */
    public ScrollView scrollView;
    /**
     * Field levelButtonN is bound to layout id qf_N, labelled from preference key edFsN and opens
     * class LevelaN, so the number lines up in onCreate, onClick and updateButtonLabels; adding or
     * renumbering a level means editing all three together.
     */
    public Button levelButton1, levelButton2, levelButton3, levelButton4, levelButton5,
            levelButton6, levelButton7, levelButton8, levelButton9, levelButton10,
            levelButton11, levelButton12, levelButton13, levelButton14, levelButton15,
            levelButton16, levelButton17, levelButton18, levelButton19, levelButton20,
            levelButton21, levelButton22, levelButton23, levelButton24, levelButton25,
            levelButton26, levelButton27, levelButton28, levelButton29, levelButton30,
            levelButton31, levelButton32, levelButton33, levelButton34, levelButton35,
            levelButton36, levelButton37, levelButton38, levelButton39, levelButton40,
            levelButton41, levelButton42, levelButton43, levelButton44, levelButton45,
            levelButton46, levelButton47, levelButton48, levelButton49, levelButton50,
            levelButton51, levelButton52, levelButton53, levelButton54, levelButton55,
            levelButton56, levelButton57, levelButton58, levelButton59, levelButton60,
            levelButton61, levelButton62, levelButton63, levelButton64, levelButton65,
            levelButton66, levelButton67, levelButton68, levelButton69, levelButton70,
            levelButton71, levelButton72, levelButton73, levelButton74, levelButton75,
            levelButton76, levelButton77, levelButton78, levelButton79, levelButton80,
            levelButton81, levelButton82, levelButton83, levelButton84, levelButton85,
            levelButton86, levelButton87, levelButton88, levelButton89, levelButton90,
            levelButton91, levelButton92, levelButton93, levelButton94, levelButton95,
            levelButton96, levelButton97, levelButton98, levelButton99;
    /**
     * Opens the AppPreferences screen through its own listener set in onCreate, not through
     * onClick.
     */
    public Button settingButton;
    /**
     * Closes this screen through its own listener set in onCreate, after playing the woda sound.
     */
    public Button exitButton;
    /**
     * Default SharedPreferences, assigned in onCreate only after updateButtonLabels has run; the
     * click handlers read the dang sound switch from it, which is safe because no click can arrive
     * before onCreate finishes.
     */
    public SharedPreferences defaultPrefs;
    /**
     * Also the default SharedPreferences, fetched again on every updateButtonLabels call so that
     * method does not need defaultPrefs to be set yet.
     */
    public SharedPreferences levelPrefs;
    /**
     * Holds the last value read for the dang key. Every click handler refreshes it before playing,
     * rather than relying on a cached value, so a change made on the settings screen applies to
     * the next tap; the primitive from getBoolean is autoboxed, so it is non-null once a handler
     * has run.
     */
    public Boolean soundEnabled;
    /**
     * Fade-in shared by the settings and exit buttons; it is built once in onCreate and restarted
     * by startAnimation on each tap of either button.
     */
    public AlphaAnimation fadeAnimation;
    /**
     * Holds every loaded click sound; created in onCreate and released in onDestroy, so play calls
     * are only meaningful between those two points.
     */
    public SoundPool soundPool;
    /**
     * Progress count read from the fthw preference in onCreate; it decides how many level buttons
     * get enabled.
     */
    public int unlockedLevels = 0;
    /**
     * Sound IDs returned by SoundPool.load for key_sound and woda; level taps play the first, the
     * settings and exit buttons the second.
     */
    public int keySoundId, wodaSoundId;
    /**
     * scrollX and scrollY carry the scroll offsets between the preferences and the scroll view:
     * onCreate fills them from keys x and y, onClick from the live view. Each skipFlagN keeps the
     * last edFsN value read by updateButtonLabels for levels 57 to 99, while levels 1 to 56 use
     * local variables.
     */
    public int scrollX, scrollY, skipFlag57, skipFlag58, skipFlag59, skipFlag60, skipFlag61, skipFlag62, skipFlag63, skipFlag64, skipFlag65, skipFlag66, skipFlag67, skipFlag68, skipFlag69, skipFlag70, skipFlag71, skipFlag72, skipFlag73, skipFlag74, skipFlag75, skipFlag76, skipFlag77,
            skipFlag78, skipFlag79, skipFlag80, skipFlag81, skipFlag82, skipFlag83, skipFlag84, skipFlag85, skipFlag86, skipFlag87, skipFlag88, skipFlag89, skipFlag90, skipFlag91, skipFlag92, skipFlag93, skipFlag94, skipFlag95, skipFlag96, skipFlag97, skipFlag98, skipFlag99;

    /**
     * Handles a tap on any of the 99 level buttons. It reads the sound switch, plays key_sound,
     * saves the scroll position and then tests v against each button with separate if statements
     * rather than else-if, so every comparison runs even after a match; each button has its own
     * layout id, so at most one branch starts a level. A view that is none of the 99 buttons still
     * gets the sound, the scroll save and the finish, but opens nothing.
     */
    @Override
    public void onClick(View v) {
        // finish() only marks the activity to close once control returns to the framework; the
        // lines below still run, so the sound, the preference write and the level launch all
        // happen after this call, and this instance does not stay behind the level.
        finish();
        // With the default of true, sound plays when the dang key has never been saved; only an
        // explicit false silences it.
        soundEnabled = defaultPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            // Arguments are left and right volume 1, priority 0, no loop and normal playback rate
            // 1. If key_sound has not finished loading since onCreate, SoundPool returns 0 and
            // nothing is heard.
            soundPool.play(keySoundId, 1, 1, 0, 0, 1);
        }scrollX = scrollView.getScrollX();
        // The offsets are taken from the live view before the activity goes away, because the next
        // onCreate reads them back from the x and y keys to restore the list position.
        scrollY = scrollView.getScrollY();
        // This editor writes to the same default preferences that onCreate reads x and y from, so
        // the values round-trip between instances.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("y", scrollY);
        editor.putInt("x", scrollX);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a new instance in the same process sees the offsets even before the write ends.
        // Example: a list scrolled 1200 pixels down stores y = 1200, and x stays 0 because a
        // ScrollView only scrolls vertically.
        editor.apply();
        // Each branch from here compares the clicked view by identity with one button field.
        // Android does not deliver clicks from disabled views, so only buttons enabled in onCreate
        // can reach these branches through a tap.
        if (v == levelButton1) {
            // ActivityStarter.start receives this activity and the level class; since finish was
            // already requested, the level opens while this screen is closing.
            ActivityStarter.start(this, Levela1.class);
        }
        if (v == levelButton2) {
            ActivityStarter.start(this, Levela2.class);
        }
        if (v == levelButton3) {
            ActivityStarter.start(this, Levela3.class);
        }
        if (v == levelButton4) {
            ActivityStarter.start(this, Levela4.class);
        }
        if (v == levelButton5) {
            ActivityStarter.start(this, Levela5.class);
        }
        if (v == levelButton6) {
            ActivityStarter.start(this, Levela6.class);
        }
        if (v == levelButton7) {
            ActivityStarter.start(this, Levela7.class);
        }
        if (v == levelButton8) {
            ActivityStarter.start(this, Levela8.class);
        }
        if (v == levelButton9) {
            ActivityStarter.start(this, Levela9.class);
        }
        if (v == levelButton10) {
            ActivityStarter.start(this, Levela10.class);
        }
        if (v == levelButton11) {
            ActivityStarter.start(this, Levela11.class);
        }
        if (v == levelButton12) {
            ActivityStarter.start(this, Levela12.class);
        }
        if (v == levelButton13) {
            ActivityStarter.start(this, Levela13.class);
        }
        if (v == levelButton14) {
            ActivityStarter.start(this, Levela14.class);
        }
        if (v == levelButton15) {
            ActivityStarter.start(this, Levela15.class);
        }
        if (v == levelButton16) {
            ActivityStarter.start(this, Levela16.class);
        }
        if (v == levelButton17) {
            ActivityStarter.start(this, Levela17.class);
        }
        if (v == levelButton18) {
            ActivityStarter.start(this, Levela18.class);
        }
        if (v == levelButton19) {
            ActivityStarter.start(this, Levela19.class);
        }
        if (v == levelButton20) {
            ActivityStarter.start(this, Levela20.class);
        }
        if (v == levelButton21) {
            ActivityStarter.start(this, Levela21.class);
        }
        if (v == levelButton22) {
            ActivityStarter.start(this, Levela22.class);
        }
        if (v == levelButton23) {
            ActivityStarter.start(this, Levela23.class);
        }
        if (v == levelButton24) {
            ActivityStarter.start(this, Levela24.class);
        }
        if (v == levelButton25) {
            ActivityStarter.start(this, Levela25.class);
        }
        if (v == levelButton26) {
            ActivityStarter.start(this, Levela26.class);
        }
        if (v == levelButton27) {
            ActivityStarter.start(this, Levela27.class);
        }
        if (v == levelButton28) {
            ActivityStarter.start(this, Levela28.class);
        }
        if (v == levelButton29) {
            ActivityStarter.start(this, Levela29.class);
        }
        if (v == levelButton30) {
            ActivityStarter.start(this, Levela30.class);
        }
        if (v == levelButton31) {
            ActivityStarter.start(this, Levela31.class);
        }
        if (v == levelButton32) {
            ActivityStarter.start(this, Levela32.class);
        }
        if (v == levelButton33) {
            ActivityStarter.start(this, Levela33.class);
        }
        if (v == levelButton34) {
            ActivityStarter.start(this, Levela34.class);
        }
        if (v == levelButton35) {
            ActivityStarter.start(this, Levela35.class);
        }
        if (v == levelButton36) {
            ActivityStarter.start(this, Levela36.class);
        }
        if (v == levelButton37) {
            ActivityStarter.start(this, Levela37.class);
        }
        if (v == levelButton38) {
            ActivityStarter.start(this, Levela38.class);
        }
        if (v == levelButton39) {
            ActivityStarter.start(this, Levela39.class);
        }
        if (v == levelButton40) {
            ActivityStarter.start(this, Levela40.class);
        }
        if (v == levelButton41) {
            ActivityStarter.start(this, Levela41.class);
        }
        if (v == levelButton42) {
            ActivityStarter.start(this, Levela42.class);
        }
        if (v == levelButton43) {
            ActivityStarter.start(this, Levela43.class);
        }
        if (v == levelButton44) {
            ActivityStarter.start(this, Levela44.class);
        }
        if (v == levelButton45) {
            ActivityStarter.start(this, Levela45.class);
        }
        if (v == levelButton46) {
            ActivityStarter.start(this, Levela46.class);
        }
        if (v == levelButton47) {
            ActivityStarter.start(this, Levela47.class);
        }
        if (v == levelButton48) {
            ActivityStarter.start(this, Levela48.class);
        }
        if (v == levelButton49) {
            ActivityStarter.start(this, Levela49.class);
        }
        if (v == levelButton50) {
            ActivityStarter.start(this, Levela50.class);
        }
        if (v == levelButton51) {
            ActivityStarter.start(this, Levela51.class);
        }
        if (v == levelButton52) {
            ActivityStarter.start(this, Levela52.class);
        }
        if (v == levelButton53) {
            ActivityStarter.start(this, Levela53.class);
        }
        if (v == levelButton54) {
            ActivityStarter.start(this, Levela54.class);
        }
        // Level 55 is reachable from a fresh install because onCreate enables its button together
        // with level 1 whenever the fthw count is zero or more, even though its own threshold
        // further down is 54.
        if (v == levelButton55) {
            ActivityStarter.start(this, Levela55.class);
        }
        if (v == levelButton56) {
            ActivityStarter.start(this, Levela56.class);
        }
        if (v == levelButton57) {
            ActivityStarter.start(this, Levela57.class);
        }
        if (v == levelButton58) {
            ActivityStarter.start(this, Levela58.class);
        }
        if (v == levelButton59) {
            ActivityStarter.start(this, Levela59.class);
        }
        if (v == levelButton60) {
            ActivityStarter.start(this, Levela60.class);
        }
        if (v == levelButton61) {
            ActivityStarter.start(this, Levela61.class);
        }
        if (v == levelButton62) {
            ActivityStarter.start(this, Levela62.class);
        }
        if (v == levelButton63) {
            ActivityStarter.start(this, Levela63.class);
        }
        if (v == levelButton64) {
            ActivityStarter.start(this, Levela64.class);
        }
        if (v == levelButton65) {
            ActivityStarter.start(this, Levela65.class);
        }
        if (v == levelButton66) {
            ActivityStarter.start(this, Levela66.class);
        }
        if (v == levelButton67) {
            ActivityStarter.start(this, Levela67.class);
        }
        if (v == levelButton68) {
            ActivityStarter.start(this, Levela68.class);
        }
        if (v == levelButton69) {
            ActivityStarter.start(this, Levela69.class);
        }
        if (v == levelButton70) {
            ActivityStarter.start(this, Levela70.class);
        }
        if (v == levelButton71) {
            ActivityStarter.start(this, Levela71.class);
        }
        if (v == levelButton72) {
            ActivityStarter.start(this, Levela72.class);
        }
        if (v == levelButton73) {
            ActivityStarter.start(this, Levela73.class);
        }
        if (v == levelButton74) {
            ActivityStarter.start(this, Levela74.class);
        }
        if (v == levelButton75) {
            ActivityStarter.start(this, Levela75.class);
        }
        if (v == levelButton76) {
            ActivityStarter.start(this, Levela76.class);
        }
        if (v == levelButton77) {
            ActivityStarter.start(this, Levela77.class);
        }
        if (v == levelButton78) {
            ActivityStarter.start(this, Levela78.class);
        }
        if (v == levelButton79) {
            ActivityStarter.start(this, Levela79.class);
        }
        if (v == levelButton80) {
            ActivityStarter.start(this, Levela80.class);
        }
        if (v == levelButton81) {
            ActivityStarter.start(this, Levela81.class);
        }
        if (v == levelButton82) {
            ActivityStarter.start(this, Levela82.class);
        }
        if (v == levelButton83) {
            ActivityStarter.start(this, Levela83.class);
        }
        if (v == levelButton84) {
            ActivityStarter.start(this, Levela84.class);
        }
        if (v == levelButton85) {
            ActivityStarter.start(this, Levela85.class);
        }
        if (v == levelButton86) {
            ActivityStarter.start(this, Levela86.class);
        }
        if (v == levelButton87) {
            ActivityStarter.start(this, Levela87.class);
        }
        if (v == levelButton88) {
            ActivityStarter.start(this, Levela88.class);
        }
        if (v == levelButton89) {
            ActivityStarter.start(this, Levela89.class);
        }
        if (v == levelButton90) {
            ActivityStarter.start(this, Levela90.class);
        }
        if (v == levelButton91) {
            ActivityStarter.start(this, Levela91.class);
        }
        if (v == levelButton92) {
            ActivityStarter.start(this, Levela92.class);
        }
        if (v == levelButton93) {
            ActivityStarter.start(this, Levela93.class);
        }
        if (v == levelButton94) {
            ActivityStarter.start(this, Levela94.class);
        }
        if (v == levelButton95) {
            ActivityStarter.start(this, Levela95.class);
        }
        if (v == levelButton96) {
            ActivityStarter.start(this, Levela96.class);
        }
        if (v == levelButton97) {
            ActivityStarter.start(this, Levela97.class);
        }
        if (v == levelButton98) {
            ActivityStarter.start(this, Levela98.class);
        }
        if (v == levelButton99) {
            // Last branch. If a new level's button is registered with this listener but has no
            // branch here, a tap on it only plays the sound, saves the scroll position and closes
            // the screen.
            ActivityStarter.start(this, Levela99.class);
        }
    }

    /**
     * Builds the screen in a fixed order: inflate the layout, schedule the daily alarm, bind and
     * register all buttons, set labels, restore the scroll position, prepare the animation and
     * sounds, apply the unlock count and attach the settings and exit listeners. setContentView
     * must come before every findViewById, and each qf_N id must exist in activity_main, because
     * setOnClickListener is called on every result with no null check.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run first so AppCompatActivity is set up before the layout is
        // inflated into it.
        super.onCreate(savedInstanceState);
        // activity_main has to supply the ids sv, setting, exit and qf_1 to qf_99 used below.
        setContentView(R.layout.activity_main);
        // The alarm is set up on every creation of this activity, not only on the first launch.
        AlarmManager myAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake a sleeping device, so the broadcast waits
        // until the device is awake. The first trigger is one day from now and then about daily;
        // inexact lets the system shift it to batch with other alarms. The PendingIntent has
        // request code 0 and the same target each time, so the new alarm replaces the earlier one
        // and each creation of this screen moves the next trigger a day ahead. FLAG_IMMUTABLE
        // keeps the receiver of the intent from altering its contents.
        myAlarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 0, new Intent(this, NotificationAlarm.class), PendingIntent.FLAG_IMMUTABLE));
        // sv, setting and exit are the scroll container and the two control buttons in
        // activity_main.
        scrollView = findViewById(R.id.sv);
        settingButton = findViewById(R.id.setting);
        exitButton = findViewById(R.id.exit);
        // Buttons 1 to 99 map to ids qf_1 to qf_99 in order; a field stays null if its id is
        // absent from the layout, which would make the matching setOnClickListener call below
        // throw a NullPointerException.
        levelButton1 = findViewById(R.id.qf_1);
        levelButton2 = findViewById(R.id.qf_2);
        levelButton3 = findViewById(R.id.qf_3);
        levelButton4 = findViewById(R.id.qf_4);
        levelButton5 = findViewById(R.id.qf_5);
        levelButton6 = findViewById(R.id.qf_6);
        levelButton7 = findViewById(R.id.qf_7);
        levelButton8 = findViewById(R.id.qf_8);
        levelButton9 = findViewById(R.id.qf_9);
        levelButton10 = findViewById(R.id.qf_10);
        levelButton11 = findViewById(R.id.qf_11);
        levelButton12 = findViewById(R.id.qf_12);
        levelButton13 = findViewById(R.id.qf_13);
        levelButton14 = findViewById(R.id.qf_14);
        levelButton15 = findViewById(R.id.qf_15);
        levelButton16 = findViewById(R.id.qf_16);
        levelButton17 = findViewById(R.id.qf_17);
        levelButton18 = findViewById(R.id.qf_18);
        levelButton19 = findViewById(R.id.qf_19);
        levelButton20 = findViewById(R.id.qf_20);
        levelButton21 = findViewById(R.id.qf_21);
        levelButton22 = findViewById(R.id.qf_22);
        levelButton23 = findViewById(R.id.qf_23);
        levelButton24 = findViewById(R.id.qf_24);
        levelButton25 = findViewById(R.id.qf_25);
        levelButton26 = findViewById(R.id.qf_26);
        levelButton27 = findViewById(R.id.qf_27);
        levelButton28 = findViewById(R.id.qf_28);
        levelButton29 = findViewById(R.id.qf_29);
        levelButton30 = findViewById(R.id.qf_30);
        levelButton31 = findViewById(R.id.qf_31);
        levelButton32 = findViewById(R.id.qf_32);
        levelButton33 = findViewById(R.id.qf_33);
        levelButton34 = findViewById(R.id.qf_34);
        levelButton35 = findViewById(R.id.qf_35);
        levelButton36 = findViewById(R.id.qf_36);
        levelButton37 = findViewById(R.id.qf_37);
        levelButton38 = findViewById(R.id.qf_38);
        levelButton39 = findViewById(R.id.qf_39);
        levelButton40 = findViewById(R.id.qf_40);
        levelButton41 = findViewById(R.id.qf_41);
        levelButton42 = findViewById(R.id.qf_42);
        levelButton43 = findViewById(R.id.qf_43);
        levelButton44 = findViewById(R.id.qf_44);
        levelButton45 = findViewById(R.id.qf_45);
        levelButton46 = findViewById(R.id.qf_46);
        levelButton47 = findViewById(R.id.qf_47);
        levelButton48 = findViewById(R.id.qf_48);
        levelButton49 = findViewById(R.id.qf_49);
        levelButton50 = findViewById(R.id.qf_50);
        levelButton51 = findViewById(R.id.qf_51);
        levelButton52 = findViewById(R.id.qf_52);
        levelButton53 = findViewById(R.id.qf_53);
        levelButton54 = findViewById(R.id.qf_54);
        levelButton55 = findViewById(R.id.qf_55);
        levelButton56 = findViewById(R.id.qf_56);
        levelButton57 = findViewById(R.id.qf_57);
        levelButton58 = findViewById(R.id.qf_58);
        levelButton59 = findViewById(R.id.qf_59);
        levelButton60 = findViewById(R.id.qf_60);
        levelButton61 = findViewById(R.id.qf_61);
        levelButton62 = findViewById(R.id.qf_62);
        levelButton63 = findViewById(R.id.qf_63);
        levelButton64 = findViewById(R.id.qf_64);
        levelButton65 = findViewById(R.id.qf_65);
        levelButton66 = findViewById(R.id.qf_66);
        levelButton67 = findViewById(R.id.qf_67);
        levelButton68 = findViewById(R.id.qf_68);
        levelButton69 = findViewById(R.id.qf_69);
        levelButton70 = findViewById(R.id.qf_70);
        levelButton71 = findViewById(R.id.qf_71);
        levelButton72 = findViewById(R.id.qf_72);
        levelButton73 = findViewById(R.id.qf_73);
        levelButton74 = findViewById(R.id.qf_74);
        levelButton75 = findViewById(R.id.qf_75);
        levelButton76 = findViewById(R.id.qf_76);
        levelButton77 = findViewById(R.id.qf_77);
        levelButton78 = findViewById(R.id.qf_78);
        levelButton79 = findViewById(R.id.qf_79);
        levelButton80 = findViewById(R.id.qf_80);
        levelButton81 = findViewById(R.id.qf_81);
        levelButton82 = findViewById(R.id.qf_82);
        levelButton83 = findViewById(R.id.qf_83);
        levelButton84 = findViewById(R.id.qf_84);
        levelButton85 = findViewById(R.id.qf_85);
        levelButton86 = findViewById(R.id.qf_86);
        levelButton87 = findViewById(R.id.qf_87);
        levelButton88 = findViewById(R.id.qf_88);
        levelButton89 = findViewById(R.id.qf_89);
        levelButton90 = findViewById(R.id.qf_90);
        levelButton91 = findViewById(R.id.qf_91);
        levelButton92 = findViewById(R.id.qf_92);
        levelButton93 = findViewById(R.id.qf_93);
        levelButton94 = findViewById(R.id.qf_94);
        levelButton95 = findViewById(R.id.qf_95);
        levelButton96 = findViewById(R.id.qf_96);
        levelButton97 = findViewById(R.id.qf_97);
        levelButton98 = findViewById(R.id.qf_98);
        levelButton99 = findViewById(R.id.qf_99);
        // Only the 99 level buttons share this activity as listener; onClick relies on that, since
        // it finishes the screen for every view it receives.
        levelButton1.setOnClickListener(this);
        levelButton2.setOnClickListener(this);
        levelButton3.setOnClickListener(this);
        levelButton4.setOnClickListener(this);
        levelButton5.setOnClickListener(this);
        levelButton6.setOnClickListener(this);
        levelButton7.setOnClickListener(this);
        levelButton8.setOnClickListener(this);
        levelButton9.setOnClickListener(this);
        levelButton10.setOnClickListener(this);
        levelButton11.setOnClickListener(this);
        levelButton12.setOnClickListener(this);
        levelButton13.setOnClickListener(this);
        levelButton14.setOnClickListener(this);
        levelButton15.setOnClickListener(this);
        levelButton16.setOnClickListener(this);
        levelButton17.setOnClickListener(this);
        levelButton18.setOnClickListener(this);
        levelButton19.setOnClickListener(this);
        levelButton20.setOnClickListener(this);
        levelButton21.setOnClickListener(this);
        levelButton22.setOnClickListener(this);
        levelButton23.setOnClickListener(this);
        levelButton24.setOnClickListener(this);
        levelButton25.setOnClickListener(this);
        levelButton26.setOnClickListener(this);
        levelButton27.setOnClickListener(this);
        levelButton28.setOnClickListener(this);
        levelButton29.setOnClickListener(this);
        levelButton30.setOnClickListener(this);
        levelButton31.setOnClickListener(this);
        levelButton32.setOnClickListener(this);
        levelButton33.setOnClickListener(this);
        levelButton34.setOnClickListener(this);
        levelButton35.setOnClickListener(this);
        levelButton36.setOnClickListener(this);
        levelButton37.setOnClickListener(this);
        levelButton38.setOnClickListener(this);
        levelButton39.setOnClickListener(this);
        levelButton40.setOnClickListener(this);
        levelButton41.setOnClickListener(this);
        levelButton42.setOnClickListener(this);
        levelButton43.setOnClickListener(this);
        levelButton44.setOnClickListener(this);
        levelButton45.setOnClickListener(this);
        levelButton46.setOnClickListener(this);
        levelButton47.setOnClickListener(this);
        levelButton48.setOnClickListener(this);
        levelButton49.setOnClickListener(this);
        levelButton50.setOnClickListener(this);
        levelButton51.setOnClickListener(this);
        levelButton52.setOnClickListener(this);
        levelButton53.setOnClickListener(this);
        levelButton54.setOnClickListener(this);
        levelButton55.setOnClickListener(this);
        levelButton56.setOnClickListener(this);
        levelButton57.setOnClickListener(this);
        levelButton58.setOnClickListener(this);
        levelButton59.setOnClickListener(this);
        levelButton60.setOnClickListener(this);
        levelButton61.setOnClickListener(this);
        levelButton62.setOnClickListener(this);
        levelButton63.setOnClickListener(this);
        levelButton64.setOnClickListener(this);
        levelButton65.setOnClickListener(this);
        levelButton66.setOnClickListener(this);
        levelButton67.setOnClickListener(this);
        levelButton68.setOnClickListener(this);
        levelButton69.setOnClickListener(this);
        levelButton70.setOnClickListener(this);
        levelButton71.setOnClickListener(this);
        levelButton72.setOnClickListener(this);
        levelButton73.setOnClickListener(this);
        levelButton74.setOnClickListener(this);
        levelButton75.setOnClickListener(this);
        levelButton76.setOnClickListener(this);
        levelButton77.setOnClickListener(this);
        levelButton78.setOnClickListener(this);
        levelButton79.setOnClickListener(this);
        levelButton80.setOnClickListener(this);
        levelButton81.setOnClickListener(this);
        levelButton82.setOnClickListener(this);
        levelButton83.setOnClickListener(this);
        levelButton84.setOnClickListener(this);
        levelButton85.setOnClickListener(this);
        levelButton86.setOnClickListener(this);
        levelButton87.setOnClickListener(this);
        levelButton88.setOnClickListener(this);
        levelButton89.setOnClickListener(this);
        levelButton90.setOnClickListener(this);
        levelButton91.setOnClickListener(this);
        levelButton92.setOnClickListener(this);
        levelButton93.setOnClickListener(this);
        levelButton94.setOnClickListener(this);
        levelButton95.setOnClickListener(this);
        levelButton96.setOnClickListener(this);
        levelButton97.setOnClickListener(this);
        levelButton98.setOnClickListener(this);
        levelButton99.setOnClickListener(this);
        // Labels are set before defaultPrefs is assigned on the next line; this works only because
        // updateButtonLabels fetches its own preferences into levelPrefs instead of using
        // defaultPrefs.
        updateButtonLabels();
        // From this point the click handlers can read the sound switch; clicks are only dispatched
        // after onCreate returns, so they never see this field unset.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Same default preferences file as defaultPrefs; missing x or y keys restore to 0, the top
        // of the list.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        scrollX = prefs.getInt("x", 0);
        scrollY = prefs.getInt("y", 0);
        // post queues the runnable on the UI thread, so it runs after onCreate has returned rather
        // than during it; scrollX and scrollY are set just above, before it can run.
        // ActivityRunnable receives this activity and the value 1.
        scrollView.post(new ActivityRunnable(this, 1));
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Alpha goes from 0.2 to fully opaque. Timing worked through: the 700 ms start offset plus
        // the 500 ms duration means the fade ends 1200 ms after startAnimation, and
        // setFillAfter(true) keeps the final alpha of 1.0 applied once it ends.
        fadeAnimation = new AlphaAnimation(.2f, 1.0f);
        fadeAnimation.setDuration(500);
        fadeAnimation.setStartOffset(700);
        fadeAnimation.setFillAfter(true);
        // Sonification usage and content type mark these as short interface sounds rather than
        // media, so the platform routes and mixes them as such.
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        // SoundAnimationUtils.createSoundPool is given 2 and these attributes; every sound this
        // screen plays comes from the pool it returns.
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
        // load returns an ID at once but decodes in the background, so a play issued before
        // decoding ends is silent. Only the IDs for key_sound and woda are stored, and those are
        // what the handlers pass to play.
        keySoundId = soundPool.load(this, R.raw.key_sound, 1);
        soundPool.load(this, R.raw.krdnaway_qfl, 1);
        wodaSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // fthw reads as 0 when unset, which still enables level 1 and level 55 below.
        unlockedLevels = sharedPreferences.getInt("fthw", 0);
        // Each threshold k enables button k+1, so a count of n enables buttons 1 to n+1, plus
        // button 55 whenever n is at least 0. Example: fthw = 3 enables 1, 2, 3, 4 and 55; fthw =
        // 98 or more enables all 99; a negative count enables none here. The code only ever sets
        // true, so buttons not reached keep the enabled state the layout gave them.
        if (unlockedLevels >= 0) {
            // Button 1 is enabled for any count of zero or more, including the 0 default when fthw
            // was never written.
            levelButton1.setEnabled(true);
            // Button 55 is enabled at the lowest threshold next to button 1, regardless of how far
            // the progress count has reached.
            levelButton55.setEnabled(true);
        }
        if (unlockedLevels >= 1) {
            levelButton2.setEnabled(true);
        }
        if (unlockedLevels >= 2) {
            levelButton3.setEnabled(true);
        }
        if (unlockedLevels >= 3) {
            levelButton4.setEnabled(true);
        }
        if (unlockedLevels >= 4) {
            levelButton5.setEnabled(true);
        }
        if (unlockedLevels >= 5) {
            levelButton6.setEnabled(true);
        }
        if (unlockedLevels >= 6) {
            levelButton7.setEnabled(true);
        }
        if (unlockedLevels >= 7) {
            levelButton8.setEnabled(true);
        }
        if (unlockedLevels >= 8) {
            levelButton9.setEnabled(true);
        }
        if (unlockedLevels >= 9) {
            levelButton10.setEnabled(true);
        }
        if (unlockedLevels >= 10) {
            levelButton11.setEnabled(true);
        }
        if (unlockedLevels >= 11) {
            levelButton12.setEnabled(true);
        }
        if (unlockedLevels >= 12) {
            levelButton13.setEnabled(true);
        }
        if (unlockedLevels >= 13) {
            levelButton14.setEnabled(true);
        }
        if (unlockedLevels >= 14) {
            levelButton15.setEnabled(true);
        }
        if (unlockedLevels >= 15) {
            levelButton16.setEnabled(true);
        }
        if (unlockedLevels >= 16) {
            levelButton17.setEnabled(true);
        }
        if (unlockedLevels >= 17) {
            levelButton18.setEnabled(true);
        }
        if (unlockedLevels >= 18) {
            levelButton19.setEnabled(true);
        }
        if (unlockedLevels >= 19) {
            levelButton20.setEnabled(true);
        }
        if (unlockedLevels >= 20) {
            levelButton21.setEnabled(true);
        }
        if (unlockedLevels >= 21) {
            levelButton22.setEnabled(true);
        }
        if (unlockedLevels >= 22) {
            levelButton23.setEnabled(true);
        }
        if (unlockedLevels >= 23) {
            levelButton24.setEnabled(true);
        }
        if (unlockedLevels >= 24) {
            levelButton25.setEnabled(true);
        }
        if (unlockedLevels >= 25) {
            levelButton26.setEnabled(true);
        }
        if (unlockedLevels >= 26) {
            levelButton27.setEnabled(true);
        }
        if (unlockedLevels >= 27) {
            levelButton28.setEnabled(true);
        }
        if (unlockedLevels >= 28) {
            levelButton29.setEnabled(true);
        }
        if (unlockedLevels >= 29) {
            levelButton30.setEnabled(true);
        }
        if (unlockedLevels >= 30) {
            levelButton31.setEnabled(true);
        }
        if (unlockedLevels >= 31) {
            levelButton32.setEnabled(true);
        }
        if (unlockedLevels >= 32) {
            levelButton33.setEnabled(true);
        }
        if (unlockedLevels >= 33) {
            levelButton34.setEnabled(true);
        }
        if (unlockedLevels >= 34) {
            levelButton35.setEnabled(true);
        }
        if (unlockedLevels >= 35) {
            levelButton36.setEnabled(true);
        }
        if (unlockedLevels >= 36) {
            levelButton37.setEnabled(true);
        }
        if (unlockedLevels >= 37) {
            levelButton38.setEnabled(true);
        }
        if (unlockedLevels >= 38) {
            levelButton39.setEnabled(true);
        }
        if (unlockedLevels >= 39) {
            levelButton40.setEnabled(true);
        }
        if (unlockedLevels >= 40) {
            levelButton41.setEnabled(true);
        }
        if (unlockedLevels >= 41) {
            levelButton42.setEnabled(true);
        }
        if (unlockedLevels >= 42) {
            levelButton43.setEnabled(true);
        }
        if (unlockedLevels >= 43) {
            levelButton44.setEnabled(true);
        }
        if (unlockedLevels >= 44) {
            levelButton45.setEnabled(true);
        }
        if (unlockedLevels >= 45) {
            levelButton46.setEnabled(true);
        }
        if (unlockedLevels >= 46) {
            levelButton47.setEnabled(true);
        }
        if (unlockedLevels >= 47) {
            levelButton48.setEnabled(true);
        }
        if (unlockedLevels >= 48) {
            levelButton49.setEnabled(true);
        }
        if (unlockedLevels >= 49) {
            levelButton50.setEnabled(true);
        }
        if (unlockedLevels >= 50) {
            levelButton51.setEnabled(true);
        }
        if (unlockedLevels >= 51) {
            levelButton52.setEnabled(true);
        }
        if (unlockedLevels >= 52) {
            levelButton53.setEnabled(true);
        }
        if (unlockedLevels >= 53) {
            levelButton54.setEnabled(true);
        }
        // Button 55 is already enabled by the first threshold, so this branch only sets the same
        // state again.
        if (unlockedLevels >= 54) {
            levelButton55.setEnabled(true);
        }
        if (unlockedLevels >= 55) {
            levelButton56.setEnabled(true);
        }
        if (unlockedLevels >= 56) {
            levelButton57.setEnabled(true);
        }
        if (unlockedLevels >= 57) {
            levelButton58.setEnabled(true);
        }
        if (unlockedLevels >= 58) {
            levelButton59.setEnabled(true);
        }
        if (unlockedLevels >= 59) {
            levelButton60.setEnabled(true);
        }
        if (unlockedLevels >= 60) {
            levelButton61.setEnabled(true);
        }
        if (unlockedLevels >= 61) {
            levelButton62.setEnabled(true);
        }
        if (unlockedLevels >= 62) {
            levelButton63.setEnabled(true);
        }
        if (unlockedLevels >= 63) {
            levelButton64.setEnabled(true);
        }
        if (unlockedLevels >= 64) {
            levelButton65.setEnabled(true);
        }
        if (unlockedLevels >= 65) {
            levelButton66.setEnabled(true);
        }
        if (unlockedLevels >= 66) {
            levelButton67.setEnabled(true);
        }
        if (unlockedLevels >= 67) {
            levelButton68.setEnabled(true);
        }
        if (unlockedLevels >= 68) {
            levelButton69.setEnabled(true);
        }
        if (unlockedLevels >= 69) {
            levelButton70.setEnabled(true);
        }
        if (unlockedLevels >= 70) {
            levelButton71.setEnabled(true);
        }
        if (unlockedLevels >= 71) {
            levelButton72.setEnabled(true);
        }
        if (unlockedLevels >= 72) {
            levelButton73.setEnabled(true);
        }
        if (unlockedLevels >= 73) {
            levelButton74.setEnabled(true);
        }
        if (unlockedLevels >= 74) {
            levelButton75.setEnabled(true);
        }
        if (unlockedLevels >= 75) {
            levelButton76.setEnabled(true);
        }
        if (unlockedLevels >= 76) {
            levelButton77.setEnabled(true);
        }
        if (unlockedLevels >= 77) {
            levelButton78.setEnabled(true);
        }
        if (unlockedLevels >= 78) {
            levelButton79.setEnabled(true);
        }
        if (unlockedLevels >= 79) {
            levelButton80.setEnabled(true);
        }
        if (unlockedLevels >= 80) {
            levelButton81.setEnabled(true);
        }
        if (unlockedLevels >= 81) {
            levelButton82.setEnabled(true);
        }
        if (unlockedLevels >= 82) {
            levelButton83.setEnabled(true);
        }
        if (unlockedLevels >= 83) {
            levelButton84.setEnabled(true);
        }
        if (unlockedLevels >= 84) {
            levelButton85.setEnabled(true);
        }
        if (unlockedLevels >= 85) {
            levelButton86.setEnabled(true);
        }
        if (unlockedLevels >= 86) {
            levelButton87.setEnabled(true);
        }
        if (unlockedLevels >= 87) {
            levelButton88.setEnabled(true);
        }
        if (unlockedLevels >= 88) {
            levelButton89.setEnabled(true);
        }
        if (unlockedLevels >= 89) {
            levelButton90.setEnabled(true);
        }
        if (unlockedLevels >= 90) {
            levelButton91.setEnabled(true);
        }
        if (unlockedLevels >= 91) {
            levelButton92.setEnabled(true);
        }
        if (unlockedLevels >= 92) {
            levelButton93.setEnabled(true);
        }
        if (unlockedLevels >= 93) {
            levelButton94.setEnabled(true);
        }
        if (unlockedLevels >= 94) {
            levelButton95.setEnabled(true);
        }
        if (unlockedLevels >= 95) {
            levelButton96.setEnabled(true);
        }
        if (unlockedLevels >= 96) {
            levelButton97.setEnabled(true);
        }
        if (unlockedLevels >= 97) {
            levelButton98.setEnabled(true);
        }
        // 98 is the highest threshold; any larger count behaves the same as 98.
        if (unlockedLevels >= 98) {
            levelButton99.setEnabled(true);
        }
        // The settings button has its own listener and bypasses onClick, so it does not save the
        // scroll offsets; the preferences keep those from the last level tap.
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // defaultPrefs is set by the time this runs, because this listener is attached at
                // the end of onCreate, after that assignment.
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    // woda is the sound for the two control buttons; level taps use key_sound
                    // instead.
                    soundPool.play(wodaSoundId, 1, 1, 0, 0, 1);
                }
                // startAnimation restarts the shared fadeAnimation from its beginning, so its 700
                // ms offset counts from this tap.
                settingButton.startAnimation(fadeAnimation);
                // The intent is built on the application context and names AppPreferences
                // directly; it carries no extras, so that screen receives no data from this one.
                Intent i = new Intent(getApplicationContext(), AppPreferences.class);
                startActivity(i);
                // finish after startActivity closes this screen, so leaving the settings screen
                // does not return to this instance; the level list comes back only through a new
                // MainActivity, whose onCreate rereads every preference.
                finish();
            }
        });
        // The exit button also has its own listener and never reaches onClick, so it neither saves
        // the scroll offsets nor opens another screen.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The switch is read again on this tap, so a change saved in settings applies here
                // too.
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    // Same call shape as for level taps: full volume on both channels, priority 0,
                    // no loop, normal rate.
                    soundPool.play(wodaSoundId, 1, 1, 0, 0, 1);

                }
                // The exit button runs the same shared fade as the settings button, restarted from
                // its beginning.
                exitButton.startAnimation(fadeAnimation);
                // finish ends only this activity; onDestroy then releases the sound pool, and
                // nothing here stops the process or cancels the alarm scheduled in onCreate.
                finish();
            }
        });
    }

    /**
     * For each level N from 1 to 99, reads the int stored under edFsN in the default preferences
     * and sets the button text to R.string.skipped2 when the value is exactly 1, otherwise to the
     * empty string. The else branch clears any earlier label, so a later call leaves every button
     * matching its current flag. Example: edFs7 = 1 labels button 7, while edFs7 = 2 or an absent
     * key, read as 0, leaves it blank. Only text changes here; enabling happens in onCreate.
     */
    public final void updateButtonLabels() {
        // The edFsN keys live in the default preferences file, the same one that holds x, y, fthw
        // and dang in this class.
        levelPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // A missing key reads as 0, so a level with no stored flag shows no label.
        int edFs1 = levelPrefs.getInt("edFs1", 0);
        if (edFs1 == 1) {
            // The resource text resolves through the context wrapped in attachBaseContext.
            levelButton1.setText(R.string.skipped2);
        } else {
            levelButton1.setText("");
        }
        int edFs2 = levelPrefs.getInt("edFs2", 0);
        if (edFs2 == 1) {
            levelButton2.setText(R.string.skipped2);
        } else {
            levelButton2.setText("");
        }
        int edFs3 = levelPrefs.getInt("edFs3", 0);
        if (edFs3 == 1) {
            levelButton3.setText(R.string.skipped2);
        } else {
            levelButton3.setText("");
        }
        int edFs4 = levelPrefs.getInt("edFs4", 0);
        if (edFs4 == 1) {
            levelButton4.setText(R.string.skipped2);
        } else {
            levelButton4.setText("");
        }
        int edFs5 = levelPrefs.getInt("edFs5", 0);
        if (edFs5 == 1) {
            levelButton5.setText(R.string.skipped2);
        } else {
            levelButton5.setText("");
        }
        int edFs6 = levelPrefs.getInt("edFs6", 0);
        if (edFs6 == 1) {
            levelButton6.setText(R.string.skipped2);
        } else {
            levelButton6.setText("");
        }
        int edFs7 = levelPrefs.getInt("edFs7", 0);
        if (edFs7 == 1) {
            levelButton7.setText(R.string.skipped2);
        } else {
            levelButton7.setText("");
        }
        int edFs8 = levelPrefs.getInt("edFs8", 0);
        if (edFs8 == 1) {
            levelButton8.setText(R.string.skipped2);
        } else {
            levelButton8.setText("");
        }
        int edFs9 = levelPrefs.getInt("edFs9", 0);
        if (edFs9 == 1) {
            levelButton9.setText(R.string.skipped2);
        } else {
            levelButton9.setText("");
        }
        int edFs10 = levelPrefs.getInt("edFs10", 0);
        if (edFs10 == 1) {
            levelButton10.setText(R.string.skipped2);
        } else {
            levelButton10.setText("");
        }
        int edFs11 = levelPrefs.getInt("edFs11", 0);
        if (edFs11 == 1) {
            levelButton11.setText(R.string.skipped2);
        } else {
            levelButton11.setText("");
        }
        int edFs12 = levelPrefs.getInt("edFs12", 0);
        if (edFs12 == 1) {
            levelButton12.setText(R.string.skipped2);
        } else {
            levelButton12.setText("");
        }
        int edFs13 = levelPrefs.getInt("edFs13", 0);
        if (edFs13 == 1) {
            levelButton13.setText(R.string.skipped2);
        } else {
            levelButton13.setText("");
        }
        int edFs14 = levelPrefs.getInt("edFs14", 0);
        if (edFs14 == 1) {
            levelButton14.setText(R.string.skipped2);
        } else {
            levelButton14.setText("");
        }
        int edFs15 = levelPrefs.getInt("edFs15", 0);
        if (edFs15 == 1) {
            levelButton15.setText(R.string.skipped2);
        } else {
            levelButton15.setText("");
        }
        int edFs16 = levelPrefs.getInt("edFs16", 0);
        if (edFs16 == 1) {
            levelButton16.setText(R.string.skipped2);
        } else {
            levelButton16.setText("");
        }
        int edFs17 = levelPrefs.getInt("edFs17", 0);
        if (edFs17 == 1) {
            levelButton17.setText(R.string.skipped2);
        } else {
            levelButton17.setText("");
        }
        int edFs18 = levelPrefs.getInt("edFs18", 0);
        if (edFs18 == 1) {
            levelButton18.setText(R.string.skipped2);
        } else {
            levelButton18.setText("");
        }
        int edFs19 = levelPrefs.getInt("edFs19", 0);
        if (edFs19 == 1) {
            levelButton19.setText(R.string.skipped2);
        } else {
            levelButton19.setText("");
        }
        int edFs20 = levelPrefs.getInt("edFs20", 0);
        if (edFs20 == 1) {
            levelButton20.setText(R.string.skipped2);
        } else {
            levelButton20.setText("");
        }
        int edFs21 = levelPrefs.getInt("edFs21", 0);
        if (edFs21 == 1) {
            levelButton21.setText(R.string.skipped2);
        } else {
            levelButton21.setText("");
        }
        int edFs22 = levelPrefs.getInt("edFs22", 0);
        if (edFs22 == 1) {
            levelButton22.setText(R.string.skipped2);
        } else {
            levelButton22.setText("");
        }
        int edFs23 = levelPrefs.getInt("edFs23", 0);
        if (edFs23 == 1) {
            levelButton23.setText(R.string.skipped2);
        } else {
            levelButton23.setText("");
        }
        int edFs24 = levelPrefs.getInt("edFs24", 0);
        if (edFs24 == 1) {
            levelButton24.setText(R.string.skipped2);
        } else {
            levelButton24.setText("");
        }
        int edFs25 = levelPrefs.getInt("edFs25", 0);
        if (edFs25 == 1) {
            levelButton25.setText(R.string.skipped2);
        } else {
            levelButton25.setText("");
        }
        int edFs26 = levelPrefs.getInt("edFs26", 0);
        if (edFs26 == 1) {
            levelButton26.setText(R.string.skipped2);
        } else {
            levelButton26.setText("");
        }
        int edFs27 = levelPrefs.getInt("edFs27", 0);
        if (edFs27 == 1) {
            levelButton27.setText(R.string.skipped2);
        } else {
            levelButton27.setText("");
        }
        int edFs28 = levelPrefs.getInt("edFs28", 0);
        if (edFs28 == 1) {
            levelButton28.setText(R.string.skipped2);
        } else {
            levelButton28.setText("");
        }
        int edFs29 = levelPrefs.getInt("edFs29", 0);
        if (edFs29 == 1) {
            levelButton29.setText(R.string.skipped2);
        } else {
            levelButton29.setText("");
        }
        int edFs30 = levelPrefs.getInt("edFs30", 0);
        if (edFs30 == 1) {
            levelButton30.setText(R.string.skipped2);
        } else {
            levelButton30.setText("");
        }
        int edFs31 = levelPrefs.getInt("edFs31", 0);
        if (edFs31 == 1) {
            levelButton31.setText(R.string.skipped2);
        } else {
            levelButton31.setText("");
        }
        int edFs32 = levelPrefs.getInt("edFs32", 0);
        if (edFs32 == 1) {
            levelButton32.setText(R.string.skipped2);
        } else {
            levelButton32.setText("");
        }
        int edFs33 = levelPrefs.getInt("edFs33", 0);
        if (edFs33 == 1) {
            levelButton33.setText(R.string.skipped2);
        } else {
            levelButton33.setText("");
        }
        int edFs34 = levelPrefs.getInt("edFs34", 0);
        if (edFs34 == 1) {
            levelButton34.setText(R.string.skipped2);
        } else {
            levelButton34.setText("");
        }
        int edFs35 = levelPrefs.getInt("edFs35", 0);
        if (edFs35 == 1) {
            levelButton35.setText(R.string.skipped2);
        } else {
            levelButton35.setText("");
        }
        int edFs36 = levelPrefs.getInt("edFs36", 0);
        if (edFs36 == 1) {
            levelButton36.setText(R.string.skipped2);
        } else {
            levelButton36.setText("");
        }
        int edFs37 = levelPrefs.getInt("edFs37", 0);
        if (edFs37 == 1) {
            levelButton37.setText(R.string.skipped2);
        } else {
            levelButton37.setText("");
        }
        int edFs38 = levelPrefs.getInt("edFs38", 0);
        if (edFs38 == 1) {
            levelButton38.setText(R.string.skipped2);
        } else {
            levelButton38.setText("");
        }
        int edFs39 = levelPrefs.getInt("edFs39", 0);
        if (edFs39 == 1) {
            levelButton39.setText(R.string.skipped2);
        } else {
            levelButton39.setText("");
        }
        int edFs40 = levelPrefs.getInt("edFs40", 0);
        if (edFs40 == 1) {
            levelButton40.setText(R.string.skipped2);
        } else {
            levelButton40.setText("");
        }
        int edFs41 = levelPrefs.getInt("edFs41", 0);
        if (edFs41 == 1) {
            levelButton41.setText(R.string.skipped2);
        } else {
            levelButton41.setText("");
        }
        int edFs42 = levelPrefs.getInt("edFs42", 0);
        if (edFs42 == 1) {
            levelButton42.setText(R.string.skipped2);
        } else {
            levelButton42.setText("");
        }
        int edFs43 = levelPrefs.getInt("edFs43", 0);
        if (edFs43 == 1) {
            levelButton43.setText(R.string.skipped2);
        } else {
            levelButton43.setText("");
        }
        int edFs44 = levelPrefs.getInt("edFs44", 0);
        if (edFs44 == 1) {
            levelButton44.setText(R.string.skipped2);
        } else {
            levelButton44.setText("");
        }
        int edFs45 = levelPrefs.getInt("edFs45", 0);
        if (edFs45 == 1) {
            levelButton45.setText(R.string.skipped2);
        } else {
            levelButton45.setText("");
        }
        int edFs46 = levelPrefs.getInt("edFs46", 0);
        if (edFs46 == 1) {
            levelButton46.setText(R.string.skipped2);
        } else {
            levelButton46.setText("");
        }
        int edFs47 = levelPrefs.getInt("edFs47", 0);
        if (edFs47 == 1) {
            levelButton47.setText(R.string.skipped2);
        } else {
            levelButton47.setText("");
        }
        int edFs48 = levelPrefs.getInt("edFs48", 0);
        if (edFs48 == 1) {
            levelButton48.setText(R.string.skipped2);
        } else {
            levelButton48.setText("");
        }
        int edFs49 = levelPrefs.getInt("edFs49", 0);
        if (edFs49 == 1) {
            levelButton49.setText(R.string.skipped2);
        } else {
            levelButton49.setText("");
        }
        int edFs50 = levelPrefs.getInt("edFs50", 0);
        if (edFs50 == 1) {
            levelButton50.setText(R.string.skipped2);
        } else {
            levelButton50.setText("");
        }
        int edFs51 = levelPrefs.getInt("edFs51", 0);
        if (edFs51 == 1) {
            levelButton51.setText(R.string.skipped2);
        } else {
            levelButton51.setText("");
        }
        int edFs52 = levelPrefs.getInt("edFs52", 0);
        if (edFs52 == 1) {
            levelButton52.setText(R.string.skipped2);
        } else {
            levelButton52.setText("");
        }
        int edFs53 = levelPrefs.getInt("edFs53", 0);
        if (edFs53 == 1) {
            levelButton53.setText(R.string.skipped2);
        } else {
            levelButton53.setText("");
        }
        int edFs54 = levelPrefs.getInt("edFs54", 0);
        if (edFs54 == 1) {
            levelButton54.setText(R.string.skipped2);
        } else {
            levelButton54.setText("");
        }
        int edFs55 = levelPrefs.getInt("edFs55", 0);
        if (edFs55 == 1) {
            levelButton55.setText(R.string.skipped2);
        } else {
            levelButton55.setText("");
        }
        int edFs56 = levelPrefs.getInt("edFs56", 0);
        if (edFs56 == 1) {
            levelButton56.setText(R.string.skipped2);
        } else {
            levelButton56.setText("");
        }
        levelPrefs.getInt("edFs56", 0);
        // From level 57 on, the value read is kept in the matching skipFlagN field instead of a
        // local, so after this method those fields hold the flags for levels 57 to 99 as of the
        // last call; the labelling rule is the same as for the earlier levels.
        skipFlag57 = levelPrefs.getInt("edFs57", 0);
        if (skipFlag57 == 1) {
            levelButton57.setText(R.string.skipped2);
        } else {
            levelButton57.setText("");
        }
        skipFlag58 = levelPrefs.getInt("edFs58", 0);
        if (skipFlag58 == 1) {
            levelButton58.setText(R.string.skipped2);
        } else {
            levelButton58.setText("");
        }
        skipFlag59 = levelPrefs.getInt("edFs59", 0);
        if (skipFlag59 == 1) {
            levelButton59.setText(R.string.skipped2);
        } else {
            levelButton59.setText("");
        }
        skipFlag60 = levelPrefs.getInt("edFs60", 0);
        if (skipFlag60 == 1) {
            levelButton60.setText(R.string.skipped2);
        } else {
            levelButton60.setText("");
        }
        skipFlag61 = levelPrefs.getInt("edFs61", 0);
        if (skipFlag61 == 1) {
            levelButton61.setText(R.string.skipped2);
        } else {
            levelButton61.setText("");
        }
        skipFlag62 = levelPrefs.getInt("edFs62", 0);
        if (skipFlag62 == 1) {
            levelButton62.setText(R.string.skipped2);
        } else {
            levelButton62.setText("");
        }
        skipFlag63 = levelPrefs.getInt("edFs63", 0);
        if (skipFlag63 == 1) {
            levelButton63.setText(R.string.skipped2);
        } else {
            levelButton63.setText("");
        }
        skipFlag64 = levelPrefs.getInt("edFs64", 0);
        if (skipFlag64 == 1) {
            levelButton64.setText(R.string.skipped2);
        } else {
            levelButton64.setText("");
        }
        skipFlag65 = levelPrefs.getInt("edFs65", 0);
        if (skipFlag65 == 1) {
            levelButton65.setText(R.string.skipped2);
        } else {
            levelButton65.setText("");
        }
        skipFlag66 = levelPrefs.getInt("edFs66", 0);
        if (skipFlag66 == 1) {
            levelButton66.setText(R.string.skipped2);
        } else {
            levelButton66.setText("");
        }
        skipFlag67 = levelPrefs.getInt("edFs67", 0);
        if (skipFlag67 == 1) {
            levelButton67.setText(R.string.skipped2);
        } else {
            levelButton67.setText("");
        }
        skipFlag68 = levelPrefs.getInt("edFs68", 0);
        if (skipFlag68 == 1) {
            levelButton68.setText(R.string.skipped2);
        } else {
            levelButton68.setText("");
        }
        skipFlag69 = levelPrefs.getInt("edFs69", 0);
        if (skipFlag69 == 1) {
            levelButton69.setText(R.string.skipped2);
        } else {
            levelButton69.setText("");
        }
        skipFlag70 = levelPrefs.getInt("edFs70", 0);
        if (skipFlag70 == 1) {
            levelButton70.setText(R.string.skipped2);
        } else {
            levelButton70.setText("");
        }
        skipFlag71 = levelPrefs.getInt("edFs71", 0);
        if (skipFlag71 == 1) {
            levelButton71.setText(R.string.skipped2);
        } else {
            levelButton71.setText("");
        }
        skipFlag72 = levelPrefs.getInt("edFs72", 0);
        if (skipFlag72 == 1) {
            levelButton72.setText(R.string.skipped2);
        } else {
            levelButton72.setText("");
        }
        skipFlag73 = levelPrefs.getInt("edFs73", 0);
        if (skipFlag73 == 1) {
            levelButton73.setText(R.string.skipped2);
        } else {
            levelButton73.setText("");
        }
        skipFlag74 = levelPrefs.getInt("edFs74", 0);
        if (skipFlag74 == 1) {
            levelButton74.setText(R.string.skipped2);
        } else {
            levelButton74.setText("");
        }
        skipFlag75 = levelPrefs.getInt("edFs75", 0);
        if (skipFlag75 == 1) {
            levelButton75.setText(R.string.skipped2);
        } else {
            levelButton75.setText("");
        }
        skipFlag76 = levelPrefs.getInt("edFs76", 0);
        if (skipFlag76 == 1) {
            levelButton76.setText(R.string.skipped2);
        } else {
            levelButton76.setText("");
        }
        skipFlag77 = levelPrefs.getInt("edFs77", 0);
        if (skipFlag77 == 1) {
            levelButton77.setText(R.string.skipped2);
        } else {
            levelButton77.setText("");
        }
        skipFlag78 = levelPrefs.getInt("edFs78", 0);
        if (skipFlag78 == 1) {
            levelButton78.setText(R.string.skipped2);
        } else {
            levelButton78.setText("");
        }
        skipFlag79 = levelPrefs.getInt("edFs79", 0);
        if (skipFlag79 == 1) {
            levelButton79.setText(R.string.skipped2);
        } else {
            levelButton79.setText("");
        }
        skipFlag80 = levelPrefs.getInt("edFs80", 0);
        if (skipFlag80 == 1) {
            levelButton80.setText(R.string.skipped2);
        } else {
            levelButton80.setText("");
        }
        skipFlag81 = levelPrefs.getInt("edFs81", 0);
        if (skipFlag81 == 1) {
            levelButton81.setText(R.string.skipped2);
        } else {
            levelButton81.setText("");
        }
        skipFlag82 = levelPrefs.getInt("edFs82", 0);
        if (skipFlag82 == 1) {
            levelButton82.setText(R.string.skipped2);
        } else {
            levelButton82.setText("");
        }
        skipFlag83 = levelPrefs.getInt("edFs83", 0);
        if (skipFlag83 == 1) {
            levelButton83.setText(R.string.skipped2);
        } else {
            levelButton83.setText("");
        }
        skipFlag84 = levelPrefs.getInt("edFs84", 0);
        if (skipFlag84 == 1) {
            levelButton84.setText(R.string.skipped2);
        } else {
            levelButton84.setText("");
        }
        skipFlag85 = levelPrefs.getInt("edFs85", 0);
        if (skipFlag85 == 1) {
            levelButton85.setText(R.string.skipped2);
        } else {
            levelButton85.setText("");
        }
        skipFlag86 = levelPrefs.getInt("edFs86", 0);
        if (skipFlag86 == 1) {
            levelButton86.setText(R.string.skipped2);
        } else {
            levelButton86.setText("");
        }
        skipFlag87 = levelPrefs.getInt("edFs87", 0);
        if (skipFlag87 == 1) {
            levelButton87.setText(R.string.skipped2);
        } else {
            levelButton87.setText("");
        }
        skipFlag88 = levelPrefs.getInt("edFs88", 0);
        if (skipFlag88 == 1) {
            levelButton88.setText(R.string.skipped2);
        } else {
            levelButton88.setText("");
        }
        skipFlag89 = levelPrefs.getInt("edFs89", 0);
        if (skipFlag89 == 1) {
            levelButton89.setText(R.string.skipped2);
        } else {
            levelButton89.setText("");
        }
        skipFlag90 = levelPrefs.getInt("edFs90", 0);
        if (skipFlag90 == 1) {
            levelButton90.setText(R.string.skipped2);
        } else {
            levelButton90.setText("");
        }
        skipFlag91 = levelPrefs.getInt("edFs91", 0);
        if (skipFlag91 == 1) {
            levelButton91.setText(R.string.skipped2);
        } else {
            levelButton91.setText("");
        }
        skipFlag92 = levelPrefs.getInt("edFs92", 0);
        if (skipFlag92 == 1) {
            levelButton92.setText(R.string.skipped2);
        } else {
            levelButton92.setText("");
        }
        skipFlag93 = levelPrefs.getInt("edFs93", 0);
        if (skipFlag93 == 1) {
            levelButton93.setText(R.string.skipped2);
        } else {
            levelButton93.setText("");
        }
        skipFlag94 = levelPrefs.getInt("edFs94", 0);
        if (skipFlag94 == 1) {
            levelButton94.setText(R.string.skipped2);
        } else {
            levelButton94.setText("");
        }
        skipFlag95 = levelPrefs.getInt("edFs95", 0);
        if (skipFlag95 == 1) {
            levelButton95.setText(R.string.skipped2);
        } else {
            levelButton95.setText("");
        }
        skipFlag96 = levelPrefs.getInt("edFs96", 0);
        if (skipFlag96 == 1) {
            levelButton96.setText(R.string.skipped2);
        } else {
            levelButton96.setText("");
        }
        skipFlag97 = levelPrefs.getInt("edFs97", 0);
        if (skipFlag97 == 1) {
            levelButton97.setText(R.string.skipped2);
        } else {
            levelButton97.setText("");
        }
        skipFlag98 = levelPrefs.getInt("edFs98", 0);
        if (skipFlag98 == 1) {
            levelButton98.setText(R.string.skipped2);
        } else {
            levelButton98.setText("");
        }
        skipFlag99 = levelPrefs.getInt("edFs99", 0);
        if (skipFlag99 == 1) {
            // Level 99 is the last key read; a new level needs its own edFsN block here, or its
            // button keeps whatever text the layout gave it.
            levelButton99.setText(R.string.skipped2);
        } else {
            levelButton99.setText("");
        }
    }

    /**
     * Runs before onCreate, so the context handed to the superclass is the one LocaleWrapper.wrap
     * returns for base; resources this activity resolves afterwards, including the layout and
     * R.string.skipped2, come through that wrapped context.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    /**
     * Frees the sound pool's native resources once the activity is gone; a later return to this
     * screen creates a new instance whose onCreate builds a fresh pool and loads the sounds again.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After release the IDs in keySoundId and wodaSoundId no longer refer to loaded sounds, so
        // nothing may play through this pool afterwards.
        soundPool.release();
    }
}
