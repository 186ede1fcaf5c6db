/*
 * Runs one number-grid puzzle screen: nine tappable cells hold numbers, and tapping two cells in
 * turn reads both numbers and passes each one, crossed over, to e_2.c with the other cell. After
 * each tap, eight three-cell sums are recomputed, written to eight buttons and checked against 15.
 * When all eight reach 15, or when a stored hammer is spent, the screen locks its controls,
 * records progress and the hammer count in the default SharedPreferences, and starts a two-second
 * DialogTimer. The timer's dialog then moves on to Levela60 or back to MainActivity. Hint,
 * hammer-refill and video buttons depend on rewarded and interstitial ads requested in getAdsLoad.
 * The mark flags, the loaded ads, hammerCount and hammerUsed are fields shared by the cell
 * handler, the button listeners and the timer.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.EmptyAdListener08;
import app.ads.AdLoadCallbackKa;
import app.ads.RewardedLoader59;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;
import app.ads.ButtonNumberReader;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Acts as the click listener for the nine grid cells only; every other button gets its own
 * anonymous listener in onCreate, and those listeners read and write this activity's public fields
 * directly.
 */
public class Levela59 extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout qfLayout;
    public TextView levelTitle, hintText, cell1, cell2, cell3, cell4, cell5, cell6, cell7, cell8, cell9;
    public Button menuButton, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7,keyButton8;
    public Button youtubeButton, hammerButton;
    /**
     * selectedValue holds the number read from the cell tapped on this click when that cell
     * becomes marked, and swapValue holds the number of the cell that was already marked; both are
     * scratch values overwritten on each pairing.
     */
    public int selectedValue, swapValue;
    /**
     * Set to 1 only when a hammer is spent; DialogTimer.onFinish reads it to choose between the
     * solved dialog and the skipped dialog, and it starts at the int default of 0 for each new
     * activity instance.
     */
    public int hammerUsed;
    /**
     * One mark flag per cell, each 0 or 1. Between clicks at most one flag is 1, because a tap
     * marks its own cell and, if another cell was already marked, both flags are cleared within
     * the same click.
     */
    public int selected1, selected2, selected3, selected4, selected5, selected6, selected7, selected8, selected9;
    /**
     * Numbers read back from the cells after each tap. letterValue9 is read from cell8, there is
     * no letterValue8, and the number from cell9 lives in a local variable named letterValue10.
     */
    public int letterValue1, letterValue2, letterValue3, letterValue4,letterValue5, letterValue6, letterValue7, letterValue9;
    /**
     * The eight three-cell sums; the puzzle counts as solved only when all eight equal 15 at the
     * same time.
     */
    public int rowSum1, rowSum2, rowSum3, rowSum4,rowSum5, rowSum6, rowSum7, rowSum8;
    /**
     * hammerCount tracks the "skp" preference: it is loaded in onCreate, decremented when a hammer
     * is spent, replaced by a reward amount, and written back in lockAndStartTimer. storedLevel is
     * set to 59 only just before it is saved under "fthw".
     */
    public int hammerCount,storedLevel;
    public Dialog dialog;
    public Button hint1Button, hint2Button;
    public AlphaAnimation fadeAnimation;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public SoundPool soundPool;
    public int qflSoundId, beepSoundId, clickSoundId;
    /**
     * Re-read from the "dang" preference (default true) before every sound, so a settings change
     * applies to the next tap without recreating the screen.
     */
    public Boolean soundOn;
    public SharedPreferences soundPrefs, settingsPrefs;
    public Vibrator vibrator;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public SharedPreferences prefs;
    /**
     * Tracks "ggg59": 0 until this level has been finished once, then 1. onCreate loads it, and
     * lockAndStartTimer uses it to write "fthw" only on the first finish.
     */
    public int levelState = 0;
    /**
     * Written to "edFs59" by the timer: 0 after a normal solve, 1 after a hammer skip.
     */
    public int edFlag = 0;
    /**
     * Created in onCreate before any lock can run, started by lockAndStartTimer and cancelled in
     * onDestroy.
     */
    public DialogTimer timer;

    public String videoUrl = "https://youtube.com/shorts/PFb_iEIr_V4";

    /**
     * Freezes the screen once the level is finished by either route, then persists progress and
     * starts the countdown to the result dialog. The menu, hint, video and hammer buttons become
     * unclickable and the nine cells are disabled, so no further cell tap reaches onClick and
     * onSolved cannot run again while the timer runs. Callers must give hammerCount its final
     * value first, because it is saved here under "skp".
     */
    public final void lockAndStartTimer() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        cell1.setEnabled(false);
        cell2.setEnabled(false);
        cell3.setEnabled(false);
        cell4.setEnabled(false);
        cell5.setEnabled(false);
        cell6.setEnabled(false);
        cell7.setEnabled(false);
        cell8.setEnabled(false);
        cell9.setEnabled(false);

        // Only the first finish of this level writes 59 under "fthw"; when "ggg59" was already 1
        // at startup, a replay leaves "fthw" unchanged.
        if (levelState == 0) {
            storedLevel = 59;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", storedLevel);
            editor.apply();
        }
        // From here the level is marked finished both in memory and under "ggg59", so a later call
        // in this session, or a later visit to this screen, skips the "fthw" write.
        levelState = 1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg59", levelState);
        editor.apply();
        // Saves the hammer count as it stands now. On the hammer path it has already been
        // decremented, so a count of 3 becomes 2 and 2 is what gets stored.
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor2.putInt("skp", hammerCount);
        editor2.apply();
        // The result dialog appears when this two-second countdown finishes, not at once; the
        // preference writes above are queued with apply before the countdown starts.
        timer.start();
    }

    /**
     * Called from onClick when all eight sums equal 15. Gives sound and vibration feedback
     * according to the user's settings, switches the panel background to the opened drawable, then
     * locks the screen. hammerUsed stays 0, so the timer later shows the normal completion dialog.
     */
    public final void onSolved() {
        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            // Arguments are left and right volume 1, priority 0, no loop and normal playback rate.
            soundPool.play(qflSoundId, 1, 1, 0, 0, 1);
        }
        // Vibration is opt-in: the "activity_setting" flag defaults to false when it is absent,
        // and 400 is the duration in milliseconds.
        if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
            vibrator.vibrate(400);
        }
        // The opened drawable stays visible during the two-second wait before the result dialog;
        // the hammer path sets the same drawable.
        qfLayout.setBackgroundResource(R.drawable.opened_qf);
        lockAndStartTimer();
    }

    /**
     * Handles a tap on any of the nine cells in two phases. The first phase runs the marking and
     * pairing logic for the tapped cell. The second re-reads all nine numbers, recomputes the
     * eight sums, shows them on keyButton1 to keyButton8 and runs the solved check. The second
     * phase runs on every tap, including a first tap that only marks a cell, so the sums shown
     * follow the cells after each tap.
     */
    @Override
    public void onClick(View v) {
        // The beep plays on every cell tap, whether it marks a cell or pairs two, unless sound is
        // turned off.
        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(beepSoundId, 1, 1, 0, 0, 1);
        }
        // Each cell block follows one pattern. If the tapped cell is not marked, its number goes
        // into selectedValue and it becomes marked. If another cell was already marked, that
        // cell's number goes into swapValue, swapValue is passed to e_2.c with the tapped cell and
        // selectedValue with the other cell, and both marks clear. Example: tap cell2, then cell7.
        // The second tap reads cell7 into selectedValue, finds selected2 == 1, reads cell2 into
        // swapValue, passes it with cell7 and cell7's number with cell2, then clears both flags.
        if (v == cell1) {
            // A second tap on a cell that is already marked skips this read and finds no other
            // flag set, so it changes nothing and the cell stays marked.
            if (selected1 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cell1);
                selected1 = 1;
            }
            // At most one other flag can be 1 here, so at most one of the following eight branches
            // runs per click, and their order does not affect the result.
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell2);
                e_2.c(e_2.a(""), swapValue, cell1);
                e_2.c(e_2.a(""), selectedValue, cell2);
                selected2 = 0;
                selected1 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell3);
                e_2.c(e_2.a(""), swapValue, cell1);
                e_2.c(e_2.a(""), selectedValue, cell3);
                selected3 = 0;
                selected1 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell4);
                e_2.c(e_2.a(""), swapValue, cell1);
                e_2.c(e_2.a(""), selectedValue, cell4);
                selected4 = 0;
                selected1 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell5);
                e_2.c(e_2.a(""), swapValue, cell1);
                e_2.c(e_2.a(""), selectedValue, cell5);
                selected5 = 0;
                selected1 = 0;
            }if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell6);
                e_2.c(e_2.a(""), swapValue, cell1);
                e_2.c(e_2.a(""), selectedValue, cell6);
                selected6 = 0;
                selected1 = 0;
            }if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell7);
                e_2.c(e_2.a(""), swapValue, cell1);
                e_2.c(e_2.a(""), selectedValue, cell7);
                selected7 = 0;
                selected1 = 0;
            }
            if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell8);
                e_2.c(e_2.a(""), swapValue, cell1);
                e_2.c(e_2.a(""), selectedValue, cell8);
                selected8 = 0;
                selected1 = 0;
            }
            if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell9);
                e_2.c(e_2.a(""), swapValue, cell1);
                e_2.c(e_2.a(""), selectedValue, cell9);
                selected9 = 0;
                selected1 = 0;
            }

        }
        // Same pattern as the cell1 block with cell2 as the tapped cell; as in every block, the
        // check for the tapped cell's own flag is left out, so the eight checks below cover the
        // other eight cells.
        if (v == cell2) {
            if (selected2 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cell2);
                selected2 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell1);
                e_2.c(e_2.a(""), swapValue, cell2);
                e_2.c(e_2.a(""), selectedValue, cell1);
                selected1 = 0;
                selected2 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell3);
                e_2.c(e_2.a(""), swapValue, cell2);
                e_2.c(e_2.a(""), selectedValue, cell3);
                selected3 = 0;
                selected2 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell4);
                e_2.c(e_2.a(""), swapValue, cell2);
                e_2.c(e_2.a(""), selectedValue, cell4);
                selected4 = 0;
                selected2 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell5);
                e_2.c(e_2.a(""), swapValue, cell2);
                e_2.c(e_2.a(""), selectedValue, cell5);
                selected5 = 0;
                selected2 = 0;
            }if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell6);
                e_2.c(e_2.a(""), swapValue, cell2);
                e_2.c(e_2.a(""), selectedValue, cell6);
                selected6 = 0;
                selected2 = 0;
            }if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell7);
                e_2.c(e_2.a(""), swapValue, cell2);
                e_2.c(e_2.a(""), selectedValue, cell7);
                selected7 = 0;
                selected2 = 0;
            }
            if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell8);
                e_2.c(e_2.a(""), swapValue, cell2);
                e_2.c(e_2.a(""), selectedValue, cell8);
                selected8 = 0;
                selected2 = 0;
            }
            if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell9);
                e_2.c(e_2.a(""), swapValue, cell2);
                e_2.c(e_2.a(""), selectedValue, cell9);
                selected9 = 0;
                selected2 = 0;
            }

        }
        if (v == cell3) {
            if (selected3 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cell3);
                selected3 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell1);
                e_2.c(e_2.a(""), swapValue, cell3);
                e_2.c(e_2.a(""), selectedValue, cell1);
                selected1 = 0;
                selected3 = 0;
            }
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell2);
                e_2.c(e_2.a(""), swapValue, cell3);
                e_2.c(e_2.a(""), selectedValue, cell2);
                selected2 = 0;
                selected3 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell4);
                e_2.c(e_2.a(""), swapValue, cell3);
                e_2.c(e_2.a(""), selectedValue, cell4);
                selected4 = 0;
                selected3 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell5);
                e_2.c(e_2.a(""), swapValue, cell3);
                e_2.c(e_2.a(""), selectedValue, cell5);
                selected5 = 0;
                selected3 = 0;
            }if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell6);
                e_2.c(e_2.a(""), swapValue, cell3);
                e_2.c(e_2.a(""), selectedValue, cell6);
                selected6 = 0;
                selected3 = 0;
            }if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell7);
                e_2.c(e_2.a(""), swapValue, cell3);
                e_2.c(e_2.a(""), selectedValue, cell7);
                selected7 = 0;
                selected3 = 0;
            }
            if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell8);
                e_2.c(e_2.a(""), swapValue, cell3);
                e_2.c(e_2.a(""), selectedValue, cell8);
                selected8 = 0;
                selected3 = 0;
            }
            if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell9);
                e_2.c(e_2.a(""), swapValue, cell3);
                e_2.c(e_2.a(""), selectedValue, cell9);
                selected9 = 0;
                selected3 = 0;
            }

        }
        if (v == cell4) {
            if (selected4 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cell4);
                selected4 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell1);
                e_2.c(e_2.a(""), swapValue, cell4);
                e_2.c(e_2.a(""), selectedValue, cell1);
                selected1 = 0;
                selected4 = 0;
            }
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell2);
                e_2.c(e_2.a(""), swapValue, cell4);
                e_2.c(e_2.a(""), selectedValue, cell2);
                selected2 = 0;
                selected4 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell3);
                e_2.c(e_2.a(""), swapValue, cell4);
                e_2.c(e_2.a(""), selectedValue, cell3);
                selected3 = 0;
                selected4 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell5);
                e_2.c(e_2.a(""), swapValue, cell4);
                e_2.c(e_2.a(""), selectedValue, cell5);
                selected5 = 0;
                selected4 = 0;
            }
            if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell6);
                e_2.c(e_2.a(""), swapValue, cell4);
                e_2.c(e_2.a(""), selectedValue, cell6);
                selected6 = 0;
                selected4 = 0;
            }
            if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell7);
                e_2.c(e_2.a(""), swapValue, cell4);
                e_2.c(e_2.a(""), selectedValue, cell7);
                selected7 = 0;
                selected4 = 0;
            }if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell8);
                e_2.c(e_2.a(""), swapValue, cell4);
                e_2.c(e_2.a(""), selectedValue, cell8);
                selected8 = 0;
                selected4 = 0;
            }if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell9);
                e_2.c(e_2.a(""), swapValue, cell4);
                e_2.c(e_2.a(""), selectedValue, cell9);
                selected9 = 0;
                selected4 = 0;
            }

        }
        if (v == cell5) {
            if (selected5 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cell5);
                selected5 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell1);
                e_2.c(e_2.a(""), swapValue, cell5);
                e_2.c(e_2.a(""), selectedValue, cell1);
                selected1 = 0;
                selected5 = 0;
            }
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell2);
                e_2.c(e_2.a(""), swapValue, cell5);
                e_2.c(e_2.a(""), selectedValue, cell2);
                selected2 = 0;
                selected5 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell3);
                e_2.c(e_2.a(""), swapValue, cell5);
                e_2.c(e_2.a(""), selectedValue, cell3);
                selected3 = 0;
                selected5 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell4);
                e_2.c(e_2.a(""), swapValue, cell5);
                e_2.c(e_2.a(""), selectedValue, cell4);
                selected4 = 0;
                selected5 = 0;
            }if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell6);
                e_2.c(e_2.a(""), swapValue, cell5);
                e_2.c(e_2.a(""), selectedValue, cell6);
                selected6 = 0;
                selected5 = 0;
            }if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell7);
                e_2.c(e_2.a(""), swapValue, cell5);
                e_2.c(e_2.a(""), selectedValue, cell7);
                selected7 = 0;
                selected5 = 0;
            }if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell8);
                e_2.c(e_2.a(""), swapValue, cell5);
                e_2.c(e_2.a(""), selectedValue, cell8);
                selected8 = 0;
                selected5 = 0;
            }if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell9);
                e_2.c(e_2.a(""), swapValue, cell5);
                e_2.c(e_2.a(""), selectedValue, cell9);
                selected9 = 0;
                selected5 = 0;
            }

        }if (v == cell6) {
            if (selected6 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cell6);
                selected6 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell1);
                e_2.c(e_2.a(""), swapValue, cell6);
                e_2.c(e_2.a(""), selectedValue, cell1);
                selected1 = 0;
                selected6 = 0;
            }
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell2);
                e_2.c(e_2.a(""), swapValue, cell6);
                e_2.c(e_2.a(""), selectedValue, cell2);
                selected2 = 0;
                selected6 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell3);
                e_2.c(e_2.a(""), swapValue, cell6);
                e_2.c(e_2.a(""), selectedValue, cell3);
                selected3 = 0;
                selected6 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell4);
                e_2.c(e_2.a(""), swapValue, cell6);
                e_2.c(e_2.a(""), selectedValue, cell4);
                selected4 = 0;
                selected6 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell5);
                e_2.c(e_2.a(""), swapValue, cell6);
                e_2.c(e_2.a(""), selectedValue, cell5);
                selected5 = 0;
                selected6 = 0;
            }if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell7);
                e_2.c(e_2.a(""), swapValue, cell6);
                e_2.c(e_2.a(""), selectedValue, cell7);
                selected7 = 0;
                selected6 = 0;
            }if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell8);
                e_2.c(e_2.a(""), swapValue, cell6);
                e_2.c(e_2.a(""), selectedValue, cell8);
                selected8 = 0;
                selected6 = 0;
            }if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell9);
                e_2.c(e_2.a(""), swapValue, cell6);
                e_2.c(e_2.a(""), selectedValue, cell9);
                selected9 = 0;
                selected6 = 0;
            }

        }
        if (v == cell7) {
            if (selected7 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cell7);
                selected7 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell1);
                e_2.c(e_2.a(""), swapValue, cell7);
                e_2.c(e_2.a(""), selectedValue, cell1);
                selected1 = 0;
                selected7 = 0;
            }
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell2);
                e_2.c(e_2.a(""), swapValue, cell7);
                e_2.c(e_2.a(""), selectedValue, cell2);
                selected2 = 0;
                selected7 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell3);
                e_2.c(e_2.a(""), swapValue, cell7);
                e_2.c(e_2.a(""), selectedValue, cell3);
                selected3 = 0;
                selected7 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell4);
                e_2.c(e_2.a(""), swapValue, cell7);
                e_2.c(e_2.a(""), selectedValue, cell4);
                selected4 = 0;
                selected7 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell5);
                e_2.c(e_2.a(""), swapValue, cell7);
                e_2.c(e_2.a(""), selectedValue, cell5);
                selected5 = 0;
                selected7 = 0;
            }if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell6);
                e_2.c(e_2.a(""), swapValue, cell7);
                e_2.c(e_2.a(""), selectedValue, cell6);
                selected6 = 0;
                selected7 = 0;
            }if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell8);
                e_2.c(e_2.a(""), swapValue, cell7);
                e_2.c(e_2.a(""), selectedValue, cell8);
                selected8 = 0;
                selected7 = 0;
            }if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell9);
                e_2.c(e_2.a(""), swapValue, cell7);
                e_2.c(e_2.a(""), selectedValue, cell9);
                selected9 = 0;
                selected7 = 0;
            }

        }
        if (v == cell8) {
            if (selected8 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cell8);
                selected8 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell1);
                e_2.c(e_2.a(""), swapValue, cell8);
                e_2.c(e_2.a(""), selectedValue, cell1);
                selected1 = 0;
                selected8 = 0;
            }
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell2);
                e_2.c(e_2.a(""), swapValue, cell8);
                e_2.c(e_2.a(""), selectedValue, cell2);
                selected2 = 0;
                selected8 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell3);
                e_2.c(e_2.a(""), swapValue, cell8);
                e_2.c(e_2.a(""), selectedValue, cell3);
                selected3 = 0;
                selected8 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell4);
                e_2.c(e_2.a(""), swapValue, cell8);
                e_2.c(e_2.a(""), selectedValue, cell4);
                selected4 = 0;
                selected8 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell5);
                e_2.c(e_2.a(""), swapValue, cell8);
                e_2.c(e_2.a(""), selectedValue, cell5);
                selected5 = 0;
                selected8 = 0;
            }if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell6);
                e_2.c(e_2.a(""), swapValue, cell8);
                e_2.c(e_2.a(""), selectedValue, cell6);
                selected6 = 0;
                selected8 = 0;
            }
            if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell7);
                e_2.c(e_2.a(""), swapValue, cell8);
                e_2.c(e_2.a(""), selectedValue, cell7);
                selected7 = 0;
                selected8 = 0;
            }if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell9);
                e_2.c(e_2.a(""), swapValue, cell8);
                e_2.c(e_2.a(""), selectedValue, cell9);
                selected9 = 0;
                selected8 = 0;
            }

        }
        // Last tapped-cell case; pairing with any of cell1 to cell8 uses cell9's fresh number in
        // selectedValue and the other cell's number in swapValue.
        if (v == cell9) {
            if (selected9 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cell9);
                selected9 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell1);
                e_2.c(e_2.a(""), swapValue, cell9);
                e_2.c(e_2.a(""), selectedValue, cell1);
                selected1 = 0;
                selected9 = 0;
            }
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell2);
                e_2.c(e_2.a(""), swapValue, cell9);
                e_2.c(e_2.a(""), selectedValue, cell2);
                selected2 = 0;
                selected9 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell3);
                e_2.c(e_2.a(""), swapValue, cell9);
                e_2.c(e_2.a(""), selectedValue, cell3);
                selected3 = 0;
                selected9 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell4);
                e_2.c(e_2.a(""), swapValue, cell9);
                e_2.c(e_2.a(""), selectedValue, cell4);
                selected4 = 0;
                selected9 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell5);
                e_2.c(e_2.a(""), swapValue, cell9);
                e_2.c(e_2.a(""), selectedValue, cell5);
                selected5 = 0;
                selected9 = 0;
            }if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell6);
                e_2.c(e_2.a(""), swapValue, cell9);
                e_2.c(e_2.a(""), selectedValue, cell6);
                selected6 = 0;
                selected9 = 0;
            }if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell7);
                e_2.c(e_2.a(""), swapValue, cell9);
                e_2.c(e_2.a(""), selectedValue, cell7);
                selected7 = 0;
                selected9 = 0;
            }
            if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cell8);
                e_2.c(e_2.a(""), swapValue, cell9);
                e_2.c(e_2.a(""), selectedValue, cell8);
                selected8 = 0;
                selected9 = 0;
            }

        }letterValue1 = ButtonNumberReader.parseButtonNumber(cell1);
        // Together with the cell1 read just above, all nine cells are read back fresh after each
        // tap, so the sums use the cells as they stand after the pairing step, not the cached
        // selectedValue or swapValue.
        letterValue2 = ButtonNumberReader.parseButtonNumber(cell2);
        letterValue3 = ButtonNumberReader.parseButtonNumber(cell3);
        letterValue4 = ButtonNumberReader.parseButtonNumber(cell4);
        letterValue5 = ButtonNumberReader.parseButtonNumber(cell5);
        letterValue6 = ButtonNumberReader.parseButtonNumber(cell6);
        letterValue7 = ButtonNumberReader.parseButtonNumber(cell7);
        // cell8 is stored in letterValue9 and cell9 in the local letterValue10; the sum formulas
        // below use those names, so any renaming must keep this mapping.
        letterValue9 = ButtonNumberReader.parseButtonNumber(cell8);
        int letterValue10 = ButtonNumberReader.parseButtonNumber(cell9);
        // The eight sums use the cell triples (1,4,7), (2,5,8), (3,6,9), (3,5,7), (1,2,3),
        // (4,5,6), (7,8,9) and (1,5,9). If the cells read 4,8,3,1,7,6,9,2,5, as set in onCreate,
        // the sums are 14, 17, 14, 19, 15, 14, 16 and 16, so only rowSum5 equals 15 at the start.
        rowSum1 = letterValue1 + letterValue4 +letterValue7;
        rowSum2 = letterValue2 + letterValue5 +letterValue9;
        rowSum3 = letterValue3 + letterValue6 +letterValue10;
        rowSum4 = letterValue3 + letterValue5 +letterValue7;
        rowSum5 = letterValue1 + letterValue2 +letterValue3;
        rowSum6 = letterValue4 + letterValue5 +letterValue6;
        rowSum7 = letterValue7 + letterValue9 +letterValue10;
        rowSum8 = letterValue1 + letterValue5 +letterValue10;
        // Each sum goes to the keyButton with the same index; this class sets no listener on these
        // buttons, so they serve as display only.
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum1, keyButton1);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum2, keyButton2);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum3, keyButton3);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum4, keyButton4);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum5, keyButton5);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum6, keyButton6);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum7, keyButton7);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum8, keyButton8);

        // Solved once every row, column and diagonal sums to 15
        if (rowSum1 == 15 && rowSum2 == 15 && rowSum3 == 15 && rowSum4 == 15 && rowSum5 == 15 && rowSum6 == 15 && rowSum7 == 15 && rowSum8 == 15) {
            // Reached only when all eight checks pass. onSolved then disables the cells, so
            // further taps on them no longer reach this handler.
            onSolved();

        }
    }

    /**
     * Builds the screen in one pass. It binds views, wires the cell listener, seeds the nine
     * numbers and shows their starting sums, clears the marks, starts ad loading, reads
     * preferences and level state, builds the timer and sound pool, and attaches the menu, hammer,
     * hint and video listeners. Clicks are delivered only after this method returns on the main
     * thread, so fields the handlers use, such as soundPrefs and soundPool, are set before any
     * listener runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev59);
        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        qfLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // The video button starts disabled and is enabled only from the reward callback of the
        // second hint.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);
        cell1 = findViewById(R.id.ed1);
        cell2 = findViewById(R.id.ed2);
        cell3 = findViewById(R.id.ed3);
        cell4 = findViewById(R.id.ed4);
        cell5 = findViewById(R.id.ed5);
        cell6 = findViewById(R.id.ed6);
        cell7 = findViewById(R.id.ed7);
        cell8 = findViewById(R.id.ed8);
        cell9 = findViewById(R.id.ed9);
        keyButton1 = findViewById(R.id.ko1);
        keyButton2 = findViewById(R.id.ko2);
        keyButton3 = findViewById(R.id.ko3);
        keyButton4 = findViewById(R.id.ko4);
        keyButton5 = findViewById(R.id.ko5);
        keyButton6 = findViewById(R.id.ko6);
        keyButton7 = findViewById(R.id.ko7);
        keyButton8 = findViewById(R.id.ko8);
        cell1.setOnClickListener(this);
        cell2.setOnClickListener(this);
        cell3.setOnClickListener(this);
        cell4.setOnClickListener(this);
        cell5.setOnClickListener(this);
        cell6.setOnClickListener(this);
        cell7.setOnClickListener(this);
        cell8.setOnClickListener(this);
        cell9.setOnClickListener(this);
        // Starting numbers 1 to 9, each used once; they give the starting sums traced in onClick,
        // where only rowSum5 is already 15.
        cell1.setText("4");
        cell2.setText("8");
        cell3.setText("3");
        cell4.setText("1");
        cell5.setText("7");
        cell6.setText("6");
        cell7.setText("9");
        cell8.setText("2");
        cell9.setText("5");
        keyButton1.setSelected(false);
        keyButton2.setSelected(false);
        keyButton3.setSelected(false);
        keyButton4.setSelected(false);
        keyButton5.setSelected(false);
        keyButton6.setSelected(false);
        keyButton7.setSelected(false);
        keyButton8.setSelected(false);
        // Same read-and-sum sequence as at the end of onClick, run once so the sum buttons show
        // correct values before the first tap; any change to the formulas must be made in both
        // places.
        letterValue1 = ButtonNumberReader.parseButtonNumber(cell1);
        letterValue2 = ButtonNumberReader.parseButtonNumber(cell2);
        letterValue3 = ButtonNumberReader.parseButtonNumber(cell3);
        letterValue4 = ButtonNumberReader.parseButtonNumber(cell4);
        letterValue5 = ButtonNumberReader.parseButtonNumber(cell5);
        letterValue6 = ButtonNumberReader.parseButtonNumber(cell6);
        letterValue7 = ButtonNumberReader.parseButtonNumber(cell7);
        letterValue9 = ButtonNumberReader.parseButtonNumber(cell8);
        int letterValue10 = ButtonNumberReader.parseButtonNumber(cell9);
        rowSum1 = letterValue1 + letterValue4 +letterValue7;
        rowSum2 = letterValue2 + letterValue5 +letterValue9;
        rowSum3 = letterValue3 + letterValue6 +letterValue10;
        rowSum4 = letterValue3 + letterValue5 +letterValue7;
        rowSum5 = letterValue1 + letterValue2 +letterValue3;
        rowSum6 = letterValue4 + letterValue5 +letterValue6;
        rowSum7 = letterValue7 + letterValue9 +letterValue10;
        rowSum8 = letterValue1 + letterValue5 +letterValue10;
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum1, keyButton1);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum2, keyButton2);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum3, keyButton3);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum4, keyButton4);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum5, keyButton5);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum6, keyButton6);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum7, keyButton7);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum8, keyButton8);


        // All marks start cleared, which sets up the at-most-one-mark rule that onClick depends
        // on.
        selected1 = 0;
        selected2 = 0;
        selected3 = 0;
        selected4 = 0;
        selected5 = 0;
        selected6 = 0;
        selected7 = 0;
        selected8 = 0;
        selected9 = 0;
        // Ad requests are fired early here. The hint, hammer, video and next-level handlers check
        // rewardedAd and interstitialAd for null when tapped, because ad loading completes
        // asynchronously.
        getAdsLoad();
        fadeAnimation = new AlphaAnimation(0.5f, 1.0f);
        fadeAnimation.setInterpolator(new DecelerateInterpolator());
        fadeAnimation.setDuration(300);
        // Both fields point at the same default preferences: soundPrefs is used for the "dang"
        // sound flag and settingsPrefs for "activity_setting".
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le59);
        // Loads the finished flag before any lock can run, so lockAndStartTimer can tell a first
        // finish from a replay.
        levelState = prefs.getInt("ggg59", 0);
        timer = new DialogTimer();
        // The pool is built with sonification audio attributes; hintText is handed to the
        // attribute helper along with View.INVISIBLE, and the first hint's handler later sets it
        // to VISIBLE.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        // Five samples are loaded but only three IDs are kept, for the win, cell-tap and button
        // sounds. SoundPool loads asynchronously, so a play call made before a sample has finished
        // loading may be silent.
        soundPool.load(this, R.raw.key_sound, 1);
        qflSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        beepSoundId = soundPool.load(this, R.raw.beep, 1);
        soundPool.load(this, R.raw.jk, 1);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Hammer stock saved earlier under "skp", defaulting to 0 when nothing was saved; it is
        // shown on the hammer button right away.
        hammerCount = preferences.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
        // menuButton leads back to MainActivity and finishes this level. Nothing about the grid or
        // the marked cell is saved on the way out.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Spends one hammer to pass the level without solving it, or, when none is left, offers a
        // rewarded ad to refill the stock.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With at least one hammer: play the win sound, remove one, show the new count,
                // then lock. Example: hammerCount 1 becomes 0, and 0 is what lockAndStartTimer
                // saves under "skp".
                if (hammerCount >= 1) {
                    soundOn = soundPrefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(qflSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    hammerCount = hammerCount - 1;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    lockAndStartTimer();
                    qfLayout.setBackgroundResource(R.drawable.opened_qf);
                    // hammerUsed is set after the lock, which still works because the timer reads
                    // it only in onFinish, two seconds after starting.
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {
                    dialog = new Dialog(Levela59.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button yesButton = (Button) dialog.findViewById(R.id.bale);
                    Button naxerbutton = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();
                    // Accepting tries to show the rewarded ad twice: once right away, and once
                    // from a runnable posted 500 ms later. The immediate attempt clears rewardedAd
                    // right after calling show, so the delayed attempt finds null and does nothing
                    // unless rewardedAd was set again within those 500 ms. With no ad loaded,
                    // neither attempt runs and the dialog stays open.
                    yesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela59.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The reward sets the count to the reward's amount
                                                // instead of adding to it; for example, an amount of
                                                // 1 sets hammerCount to 1 whatever it was before.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                // The editor holding the new "skp" value is passed
                                                // to UiLogHelper.updateCounterButton together with
                                                // the hammer button; this listener itself calls
                                                // neither apply nor commit.
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela59.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Dropping the reference here means this class does not show the
                                // same ad object again from the delayed runnable or from later
                                // taps.
                                rewardedAd = null;
                            }
                        }
                    });
                    // Declining just closes the dialog and leaves hammerCount unchanged.
                    naxerbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        // First hint: reveals hint text l59a, replaces hint1 with hint2, and tries to show an
        // interstitial ad.
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // The delayed runnable shows the interstitial if one has loaded by then and
                // re-applies the same hint state; without an ad it only logs. The hint does not
                // wait for the ad, because the same view changes also run right away below.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela59.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l59a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // Applied at once regardless of ad state, so the first hint is shown whether or
                // not an interstitial is loaded.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l59a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });
        // Second hint: behind a confirmation dialog and a rewarded ad, it replaces the hint with
        // l59b and unlocks the video button.
        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Levela59.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button yesBtn = dialog.findViewById(R.id.bale);
                Button noBtn = dialog.findViewById(R.id.naxer);
                dialog.show();
                yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundOn = soundPrefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        }
                        // Unlike the hammer refill, this flow shows the ad only from the 500 ms
                        // delayed runnable and does not clear rewardedAd afterwards.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela59.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // These changes happen only in the reward callback, so
                                            // closing the ad without earning the reward leaves the
                                            // hint, the video button and the open dialog as they
                                            // were.
                                            hintText.setText(R.string.l59b);
                                            hint2Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    // When no rewarded ad has loaded yet, a toast is shown and the
                                    // dialog stays open, so the player can try again or decline.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);
                    }
                });
                noBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });

        // Opens the level's video link with an ACTION_VIEW intent, showing an interstitial first
        // when one is loaded.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // The null check below runs at once and the runnable's check runs 500 ms later, so
                // each reads interstitialAd at a different moment. With an ad loaded at tap time,
                // the video opens after the ad is shown; with none, it opens at once. If an ad
                // finishes loading inside that 500 ms gap, both paths start the video.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela59.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                if (interstitialAd == null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });
    }

    /**
     * Starts all three ad requests: a rewarded ad whose ad-unit ID comes from
     * R.string.reward_hammer, an interstitial from R.string.InterID, and the banner in
     * R.id.adView. The rewarded and interstitial load calls receive RewardedLoader59 and
     * AdLoadCallbackKa, each built with this activity, whose public rewardedAd and interstitialAd
     * fields the handlers check for null.
     */
    private void getAdsLoad() {
        // MobileAds.initialize takes a completion listener, and the load calls that follow do not
        // wait for it to finish.
        MobileAds.initialize(this, new EmptyAdListener08());
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.rewarded.RewardedAd.load(this,
                getString(R.string.reward_hammer),
                adRequest,
                new RewardedLoader59(this));
        com.google.android.gms.ads.AdRequest adRequestIn = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,
                getString(R.string.InterID),
                adRequestIn,
                new AdLoadCallbackKa(this));
        AdView adView = findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest3 = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest3);
    }

    /**
     * Resource lookups in this activity go through its base context, so wrapping it with
     * LocaleWrapper.wrap here affects every string and layout loaded later, including the level
     * title, the hints and the ad-unit IDs.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    // Back navigation is disabled on level screens
    @Override
    public final void onBackPressed() {
    }

    /**
     * Cancels the countdown so onFinish cannot build a dialog for a destroyed activity, then frees
     * the sound pool's native resources; setting the field to null drops the released pool.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * Two-second countdown with one-second ticks that turns a finished level into a result dialog.
     * Ticks do nothing, so only onFinish has an effect, and both its choice of dialog and the
     * value it saves under "edFs59" depend on hammerUsed.
     */
    public final class DialogTimer extends CountDownTimer {

        public DialogTimer() {
            super(2000, 1000);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // A new Dialog replaces whatever the dialog field held before, such as an earlier hint
            // or refill dialog.
            dialog = new Dialog(Levela59.this);
            // With hammerUsed 0 (the solved path) it shows dialog3 and saves 0 under "edFs59";
            // with hammerUsed 1 (the hammer path) it shows dialog_levelskip and saves 1.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                edFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs59", edFlag);
                editor.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                edFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs59", edFlag);
                editor.apply();
            }

            // The result dialog cannot be dismissed by an outside touch or by Back, and the
            // activity ignores Back too, so the player must choose one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button yesButton = (Button) dialog.findViewById(R.id.bale);
            Button naxerButton = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();

            // Continue to Levela60, after an interstitial if one is loaded.
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same split as the video button: the immediate path runs when no ad is loaded
                    // at tap time, and the delayed path shows the ad first when one is. Both paths
                    // call finish, so this level is not left under Levela60.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela59.this);
                                Intent intent = new Intent(getApplicationContext(), Levela60.class);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();

                            }
                        }
                    }, 500);
                    // Runs at tap time; with an ad loaded, nothing happens here, and the runnable
                    // above shows the ad and starts Levela60 500 ms later.
                    if (interstitialAd == null) {
                        Intent intent = new Intent(getApplicationContext(), Levela60.class);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();
                    }
                }
            });
            // Leave for MainActivity; lockAndStartTimer has already saved the finished state, so
            // it is kept whichever button is chosen.
            naxerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }
}
