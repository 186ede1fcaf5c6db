/*
 * Runs one tile-swapping lock puzzle as an Android activity. Twelve numbered tiles are swapped in
 * pairs by tapping one and then another. After every tap, checkSolution reads the numbers back
 * from the tiles and, when they form the accepted arrangement, opens the lock and calls
 * completeLevel. completeLevel saves progress and the hammer count to the default
 * SharedPreferences and starts WinTimer, whose onFinish about two seconds later shows a dialog
 * leading to Levela94 or to MainActivity. A hammer finishes the level without solving, and with
 * none left a rewarded ad can grant more; two hint buttons reveal text in order and then enable a
 * button that opens a video link. When loaded, interstitial ads are shown after a 500 ms Handler
 * delay on the first hint, the video button and the next-level button, and sound and vibration
 * follow the "dang" and "activity_setting" preferences.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ButtonNumberReader;
import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpCallback1;
import app.ads.RewardedLoader93;
import app.ads.AlphaInterstitialLoader;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.rewarded.RewardItem;

import util.LocaleWrapper;
import util.PrefsHelper;

public class Levela93 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Written by checkSolution on each call with the number tile12 shows at that moment; no code
     * outside checkSolution reads it, so it only holds a snapshot of the last check.
     */
    public int tile12Value;
    /**
     * Selection flags for the playable tiles, each 0 or 1. Between taps at most one of them is 1,
     * and it marks the tile tapped first in a pending swap. The next tap on a different tile swaps
     * the pair and resets both flags to 0, while a second tap on the flagged tile itself changes
     * no tile.
     */
    public int tile1Selected;
    public TextView levelTitle;
    public int tile2Selected;
    /**
     * Set to 93 inside completeLevel just before it is stored under "fthw", and only on the first
     * completion of this level; no other code reads it.
     */
    public int levelNumber;
    public int tile3Selected;
    public int tile4Selected;
    /**
     * Assigned only in WinTimer.onFinish, to the default SharedPreferences, where it is used to
     * store finishState under "edFs93".
     */
    public SharedPreferences finishPrefs;
    public int tile5Selected;
    /**
     * Created in onCreate and started by completeLevel. onDestroy cancels it, which keeps onFinish
     * from building a dialog after the activity is gone.
     */
    public WinTimer winTimer;
    public int tile6Selected;
    /**
     * One field serves both the no-hammer offer and the finish dialog. Each new Dialog replaces
     * the previous reference, so every later dismiss acts on whichever of the two was created
     * last.
     */
    public Dialog dialog;
    public int tile7Selected;
    public Button homeButton;
    public int tile8Selected;
    /**
     * Disabled in onCreate and enabled only by the second hint, so the video can be opened only
     * after both hints have been used.
     */
    public Button youtubeButton;
    public int tile9Selected;
    /**
     * Text area that the first hint makes visible with one string and that the second hint then
     * fills with another.
     */
    public TextView hintText;
    public int tile11Selected;
    /**
     * Built once in onCreate and released in onDestroy; every play call in this activity goes
     * through it.
     */
    public SoundPool soundPool;
    public int tile12Selected;
    /**
     * keySound, unlockSound, clickSound and metalSound hold the IDs that SoundPool.load returns in
     * onCreate. keySound plays on the second hint, unlockSound on a solve and on hammer use,
     * clickSound on home, first-hint and video taps, and metalSound on every tile tap.
     */
    public int keySound;
    public int tile13Selected;
    public int unlockSound;
    /**
     * Background saved from the tile whose tap found its own flag at 0. When a pair completes,
     * this is the second tile tapped, because its capture runs before the swap branch. The swap
     * then gives this background to the first tile, while the second tile takes the first tile's
     * current background.
     */
    public Drawable selectedBackground;
    public int clickSound;
    /**
     * Number saved with selectedBackground from the same tap; when the pair completes it is
     * written onto the tile that was tapped first.
     */
    public int selectedValue;
    public int metalSound;
    /**
     * Scratch value: the number read from the first-tapped tile just before that tile is
     * rewritten, then written onto the second-tapped tile.
     */
    public int otherValue;
    public Button hintButton;
    /**
     * Stays 0 until the hammer finishes the level, then becomes 1. WinTimer.onFinish reads it to
     * choose dialog_levelskip for 1 and dialog3 for 0; nothing resets it.
     */
    public int usedHammer;
    public Button secondHintButton;
    public LinearLayout lockLayout;
    public Vibrator vibrator;
    /**
     * soundPrefs and settingsPrefs both hold the default SharedPreferences of the base context, so
     * they read the same store. Sound is keyed "dang" with a default of true, and vibration is
     * keyed "activity_setting" with a default of false.
     */
    public SharedPreferences soundPrefs;
    public SharedPreferences settingsPrefs;
    /**
     * Re-read from "dang" right before each sound, so a change to that preference takes effect on
     * the next tap without restarting the activity.
     */
    public Boolean soundOn;
    /**
     * Number of hammers, loaded from "skp" in onCreate and shown on hammerButton. Using a hammer
     * lowers it by one, a rewarded ad sets it to the reward amount, and completeLevel writes it
     * back under "skp".
     */
    public int hammerCount;
    public Button hammerButton;
    /**
     * Shown on the first hint, the video button and the finish dialog's next-level button; this
     * class never clears it after a show.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * Each tile is a Button whose displayed number is read through ButtonNumberReader and written
     * through ButtonTextWriter. A swap moves both the number and the background, so text and image
     * stay together.
     */
    public Button tile1;
    public Button tile2;
    public Button tile3;
    public Button tile4;
    public Button tile5;
    public Button tile6;
    public Button tile7;
    public Button tile8;
    public Button tile9;
    /**
     * tile10 is looked up and made unclickable when the level ends, but it gets no click listener
     * and checkSolution never reads it, so it takes no part in the puzzle.
     */
    public Button tile10;
    public Button tile11;
    public Button tile12;
    public Button tile13;
    /**
     * Like tile12Value, tile1Value to tile11Value are overwritten by each checkSolution call;
     * tile13's number goes into a local there instead of a field.
     */
    public int tile1Value;
    public int tile2Value;
    public int tile3Value;
    public int tile4Value;
    public int tile5Value;
    public int tile6Value;
    public int tile7Value;
    public int tile8Value;
    public int tile9Value;
    public int tile11Value;
    /**
     * 0 when the level ended by a solve and 1 when it ended by a hammer; WinTimer.onFinish sets it
     * and stores it under "edFs93".
     */
    public int finishState = 0;
    /**
     * Loaded from "ggg93" in onCreate. A value of 0 means the level was never completed in this
     * preference store, which is the only case in which completeLevel writes "fthw"; completeLevel
     * then sets it to 1.
     */
    public int levelDone = 0;
    /**
     * Opened by the video button through an ACTION_VIEW intent.
     */
    public String videoUrl = "https://video.example/shorts/level93";

    // Reads the numbers on the tiles and opens the lock when they are in the solved order.
    public final void checkSolution() {
        // Each call reads the numbers straight from the tiles, so the result depends only on what
        // the twelve tiles display now, not on how many swaps were made.
        tile1Value = ButtonNumberReader.parseButtonNumber(tile1);
        tile2Value = ButtonNumberReader.parseButtonNumber(tile2);
        tile3Value = ButtonNumberReader.parseButtonNumber(tile3);
        tile4Value = ButtonNumberReader.parseButtonNumber(tile4);
        tile5Value = ButtonNumberReader.parseButtonNumber(tile5);
        tile6Value = ButtonNumberReader.parseButtonNumber(tile6);
        tile7Value = ButtonNumberReader.parseButtonNumber(tile7);
        tile8Value = ButtonNumberReader.parseButtonNumber(tile8);
        tile9Value = ButtonNumberReader.parseButtonNumber(tile9);
        tile11Value = ButtonNumberReader.parseButtonNumber(tile11);
        tile12Value = ButtonNumberReader.parseButtonNumber(tile12);
        int tile13Value = ButtonNumberReader.parseButtonNumber(tile13);
        if (tile1Value == 1) {
            if (tile2Value == 2 || tile2Value == 3) {
                if ((tile3Value == 2 || tile3Value == 3) && tile4Value == 4) {
                    if (tile5Value == 5 || tile5Value == 9) {
                        int ninthValue = tile9Value;
                    }
                }
            }
        }
        // The lock opens only when tile1 shows 1, tile4 shows 4, tile6 shows 6, and tile11, tile12
        // and tile13 show 11, 12 and 13. In addition, tile2 and tile3 must each show 2 or 3, tile5
        // and tile9 must each show 5 or 9, and tile7 and tile8 must each show 7 or 8. Example: 1,
        // 3, 2, 4, 9, 6, 8, 7, 5 on tile1 to tile9, followed by 11, 12, 13, passes. The same
        // layout with tile5 and tile6 swapped fails at the tile5 test.
        if (tile1Value == 1) {
            if (tile2Value == 2 || tile2Value == 3) {
                if ((tile3Value == 2 || tile3Value == 3) && tile4Value == 4) {
                    if (tile5Value == 5 || tile5Value == 9) {
                        if ((tile9Value == 5 || tile9Value == 9) && tile6Value == 6) {
                            if (tile7Value == 7 || tile7Value == 8) {
                                if ((tile8Value == 7 || tile8Value == 8) && tile11Value == 11 && tile12Value == 12
                                        && tile13Value == 13) {
                                    // Assigns the "dang" value to soundOn and tests it in the same
                                    // step; a missing key counts as sound on.
                                    if (soundOn = soundPrefs.getBoolean("dang", true)) {
                                        soundPool.play(unlockSound, 1.0F, 1.0F, 0, 0, 1.0F);
                                    }
                                    // Vibration is opt-in. A missing "activity_setting" key counts
                                    // as false, so the device vibrates for 400 ms only when the
                                    // setting was stored as true.
                                    if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                                        vibrator.vibrate(400L);
                                    }
                                    // The lock fades from fully transparent to opaque while its
                                    // background switches to the opened image; the 1500 ms
                                    // duration is passed to FadeAnimationHelper along with the
                                    // animation before it starts.
                                    AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
                                    FadeAnimationHelper.applyFadeTiming(fadeIn, 1500L);
                                    lockLayout.setBackgroundResource(R.drawable.opened_qf);
                                    lockLayout.startAnimation(fadeIn);
                                    // completeLevel disables every button, saves progress and
                                    // starts WinTimer. The finish dialog therefore appears about
                                    // two seconds after the final swap, and no tile can be moved
                                    // in between.
                                    completeLevel();
                                    disableButtons();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Tapping two tiles swaps their backgrounds and numbers.
    @Override
    public void onClick(View view) {
        // Only the twelve playable tiles are given this listener in onCreate, so each call reaches
        // one of the blocks below. The metal sound plays on every tap whenever sound is on,
        // including the first tap of a pair and a repeated tap on an already flagged tile.
        if (soundOn = soundPrefs.getBoolean("dang", true)) {
            soundPool.play(metalSound, 1.0F, 1.0F, 0, 0, 1.0F);
        }
        // tile1 must end on 1. If no other tile is flagged, this tap only flags tile1; if one is,
        // the matching branch below swaps the two tiles and clears both flags.
        if (view == tile1) {
            // Skipped when tile1 is already flagged, so a repeated tap keeps the saved data. As
            // the second tap of a pair, this saves tile1's own background and number, which the
            // branch below hands to the first-tapped tile.
            if (tile1Selected == 0) {
                selectedBackground = tile1.getBackground();
                selectedValue = ButtonNumberReader.parseButtonNumber(tile1);
                tile1Selected = 1;
            }
            // Example: tile2 showing 3 was tapped first, then tile1 showing 1. selectedValue is 1.
            // tile1 takes tile2's background and tile2 takes the saved one. otherValue reads 3
            // from tile2, then tile1 is written 3 and tile2 is written 1.
            if (tile2Selected == 1) {
                tile1.setBackground(tile2.getBackground());
                tile2.setBackground(selectedBackground);
                tile2Selected = 0;
                tile1Selected = 0;
                // Read before either number is written, because the write onto tile2 two steps
                // later would otherwise erase the number tile1 is meant to receive. The same order
                // holds in every branch of this method.
                otherValue = ButtonNumberReader.parseButtonNumber(tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile2);
            }
            if (tile3Selected == 1) {
                tile1.setBackground(tile3.getBackground());
                tile3.setBackground(selectedBackground);
                tile3Selected = 0;
                tile1Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile3);
            }
            if (tile4Selected == 1) {
                tile1.setBackground(tile4.getBackground());
                tile4.setBackground(selectedBackground);
                tile4Selected = 0;
                tile1Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile4);
            }
            if (tile5Selected == 1) {
                tile1.setBackground(tile5.getBackground());
                tile5.setBackground(selectedBackground);
                tile5Selected = 0;
                tile1Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile5);
            }
            if (tile6Selected == 1) {
                tile1.setBackground(tile6.getBackground());
                tile6.setBackground(selectedBackground);
                tile6Selected = 0;
                tile1Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile6);
            }
            if (tile7Selected == 1) {
                tile1.setBackground(tile7.getBackground());
                tile7.setBackground(selectedBackground);
                tile7Selected = 0;
                tile1Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile7);
            }
            if (tile8Selected == 1) {
                tile1.setBackground(tile8.getBackground());
                tile8.setBackground(selectedBackground);
                tile8Selected = 0;
                tile1Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile8);
            }
            if (tile9Selected == 1) {
                tile1.setBackground(tile9.getBackground());
                tile9.setBackground(selectedBackground);
                tile9Selected = 0;
                tile1Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile9);
            }
            if (tile11Selected == 1) {
                tile1.setBackground(tile11.getBackground());
                tile11.setBackground(selectedBackground);
                tile11Selected = 0;
                tile1Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile11);
            }
            if (tile12Selected == 1) {
                tile1.setBackground(tile12.getBackground());
                tile12.setBackground(selectedBackground);
                tile12Selected = 0;
                tile1Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile12);
            }
            if (tile13Selected == 1) {
                tile1.setBackground(tile13.getBackground());
                tile13.setBackground(selectedBackground);
                tile13Selected = 0;
                tile1Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile13);
            }
            // Runs after every tap on tile1, also when the tap only flagged it. In that case no
            // number has moved, and the check gives the same answer as after the previous tap.
            checkSolution();
        }
        // tile2 must end on 2 or 3, the same rule as tile3. Its block mirrors tile1's, with tile1
        // now among the tiles it can swap with.
        if (view == tile2) {
            // Saves tile2's background and number only when tile2 is not already flagged; as the
            // second tap of a pair, these are what the first tile receives.
            if (tile2Selected == 0) {
                selectedBackground = tile2.getBackground();
                selectedValue = ButtonNumberReader.parseButtonNumber(tile2);
                tile2Selected = 1;
            }
            // The branches test the other flags in turn. At this point at most one flag other than
            // tile2's can be 1, so at most one branch runs and their order has no effect on the
            // result.
            if (tile1Selected == 1) {
                tile2.setBackground(tile1.getBackground());
                tile1.setBackground(selectedBackground);
                tile1Selected = 0;
                tile2Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile1);
            }
            // Example: tile3 showing 2 is flagged, then tile2 showing 3 is tapped. selectedValue
            // becomes 3 and otherValue reads 2 from tile3, so tile2 receives 2 and tile3 receives
            // 3. Both still satisfy the 2-or-3 rule, so this swap cannot change the check's
            // outcome.
            if (tile3Selected == 1) {
                tile2.setBackground(tile3.getBackground());
                tile3.setBackground(selectedBackground);
                tile3Selected = 0;
                tile2Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile3);
            }
            if (tile4Selected == 1) {
                tile2.setBackground(tile4.getBackground());
                tile4.setBackground(selectedBackground);
                tile4Selected = 0;
                tile2Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile4);
            }
            if (tile5Selected == 1) {
                tile2.setBackground(tile5.getBackground());
                tile5.setBackground(selectedBackground);
                tile5Selected = 0;
                tile2Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile5);
            }
            if (tile6Selected == 1) {
                tile2.setBackground(tile6.getBackground());
                tile6.setBackground(selectedBackground);
                tile6Selected = 0;
                tile2Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile6);
            }
            if (tile7Selected == 1) {
                tile2.setBackground(tile7.getBackground());
                tile7.setBackground(selectedBackground);
                tile7Selected = 0;
                tile2Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile7);
            }
            if (tile8Selected == 1) {
                tile2.setBackground(tile8.getBackground());
                tile8.setBackground(selectedBackground);
                tile8Selected = 0;
                tile2Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile8);
            }
            if (tile9Selected == 1) {
                tile2.setBackground(tile9.getBackground());
                tile9.setBackground(selectedBackground);
                tile9Selected = 0;
                tile2Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile9);
            }
            if (tile11Selected == 1) {
                tile2.setBackground(tile11.getBackground());
                tile11.setBackground(selectedBackground);
                tile11Selected = 0;
                tile2Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile11);
            }
            if (tile12Selected == 1) {
                tile2.setBackground(tile12.getBackground());
                tile12.setBackground(selectedBackground);
                tile12Selected = 0;
                tile2Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile12);
            }
            if (tile13Selected == 1) {
                tile2.setBackground(tile13.getBackground());
                tile13.setBackground(selectedBackground);
                tile13Selected = 0;
                tile2Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile13);
            }
            checkSolution();
        }
        // tile3 must end on 2 or 3. Because tile2 has the same rule, the two may hold 2 and 3 in
        // either order and the check still passes.
        if (view == tile3) {
            // Saves tile3's background and number only when tile3 is not already flagged; a
            // repeated tap on tile3 leaves the earlier saved data in place.
            if (tile3Selected == 0) {
                selectedBackground = tile3.getBackground();
                selectedValue = ButtonNumberReader.parseButtonNumber(tile3);
                tile3Selected = 1;
            }
            if (tile2Selected == 1) {
                tile3.setBackground(tile2.getBackground());
                tile2.setBackground(selectedBackground);
                tile2Selected = 0;
                tile3Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile2);
            }
            // Example: tile1 showing 2 is flagged, then tile3 showing 1 is tapped. tile3 takes
            // tile1's background and tile1 takes the saved one. otherValue reads 2 from tile1, so
            // tile3 is written 2 and tile1 is written 1, fixing both tiles at once.
            if (tile1Selected == 1) {
                tile3.setBackground(tile1.getBackground());
                tile1.setBackground(selectedBackground);
                tile1Selected = 0;
                tile3Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile1);
            }
            if (tile4Selected == 1) {
                tile3.setBackground(tile4.getBackground());
                tile4.setBackground(selectedBackground);
                tile4Selected = 0;
                tile3Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile4);
            }
            if (tile5Selected == 1) {
                tile3.setBackground(tile5.getBackground());
                tile5.setBackground(selectedBackground);
                tile5Selected = 0;
                tile3Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile5);
            }
            if (tile6Selected == 1) {
                tile3.setBackground(tile6.getBackground());
                tile6.setBackground(selectedBackground);
                tile6Selected = 0;
                tile3Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile6);
            }
            if (tile7Selected == 1) {
                tile3.setBackground(tile7.getBackground());
                tile7.setBackground(selectedBackground);
                tile7Selected = 0;
                tile3Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile7);
            }
            if (tile8Selected == 1) {
                tile3.setBackground(tile8.getBackground());
                tile8.setBackground(selectedBackground);
                tile8Selected = 0;
                tile3Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile8);
            }
            if (tile9Selected == 1) {
                tile3.setBackground(tile9.getBackground());
                tile9.setBackground(selectedBackground);
                tile9Selected = 0;
                tile3Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile9);
            }
            if (tile11Selected == 1) {
                tile3.setBackground(tile11.getBackground());
                tile11.setBackground(selectedBackground);
                tile11Selected = 0;
                tile3Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile11);
            }
            if (tile12Selected == 1) {
                tile3.setBackground(tile12.getBackground());
                tile12.setBackground(selectedBackground);
                tile12Selected = 0;
                tile3Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile12);
            }
            if (tile13Selected == 1) {
                tile3.setBackground(tile13.getBackground());
                tile13.setBackground(selectedBackground);
                tile13Selected = 0;
                tile3Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile13);
            }
            checkSolution();
        }
        // tile4 must end on exactly 4. Its test sits in the same condition as tile3's, so tile3
        // and tile4 are checked together before tile5.
        if (view == tile4) {
            if (tile4Selected == 0) {
                selectedBackground = tile4.getBackground();
                selectedValue = ButtonNumberReader.parseButtonNumber(tile4);
                tile4Selected = 1;
            }
            if (tile2Selected == 1) {
                tile4.setBackground(tile2.getBackground());
                tile2.setBackground(selectedBackground);
                tile2Selected = 0;
                tile4Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile2);
            }
            if (tile3Selected == 1) {
                tile4.setBackground(tile3.getBackground());
                tile3.setBackground(selectedBackground);
                tile3Selected = 0;
                tile4Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile3);
            }
            // Example: tile1 showing 4 is flagged, then tile4 showing 1 is tapped. tile4 is
            // written 4 and tile1 is written 1, and the two backgrounds trade places with them.
            if (tile1Selected == 1) {
                tile4.setBackground(tile1.getBackground());
                tile1.setBackground(selectedBackground);
                tile1Selected = 0;
                tile4Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile1);
            }
            if (tile5Selected == 1) {
                tile4.setBackground(tile5.getBackground());
                tile5.setBackground(selectedBackground);
                tile5Selected = 0;
                tile4Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile5);
            }
            if (tile6Selected == 1) {
                tile4.setBackground(tile6.getBackground());
                tile6.setBackground(selectedBackground);
                tile6Selected = 0;
                tile4Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile6);
            }
            if (tile7Selected == 1) {
                tile4.setBackground(tile7.getBackground());
                tile7.setBackground(selectedBackground);
                tile7Selected = 0;
                tile4Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile7);
            }
            if (tile8Selected == 1) {
                tile4.setBackground(tile8.getBackground());
                tile8.setBackground(selectedBackground);
                tile8Selected = 0;
                tile4Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile8);
            }
            if (tile9Selected == 1) {
                tile4.setBackground(tile9.getBackground());
                tile9.setBackground(selectedBackground);
                tile9Selected = 0;
                tile4Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile9);
            }
            if (tile11Selected == 1) {
                tile4.setBackground(tile11.getBackground());
                tile11.setBackground(selectedBackground);
                tile11Selected = 0;
                tile4Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile11);
            }
            if (tile12Selected == 1) {
                tile4.setBackground(tile12.getBackground());
                tile12.setBackground(selectedBackground);
                tile12Selected = 0;
                tile4Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile12);
            }
            if (tile13Selected == 1) {
                tile4.setBackground(tile13.getBackground());
                tile13.setBackground(selectedBackground);
                tile13Selected = 0;
                tile4Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile13);
            }
            // Checks the whole arrangement after each tile4 tap; if this swap was the last one
            // missing, the lock opens here.
            checkSolution();
        }
        // tile5 must end on 5 or 9, the same rule as tile9, so that pair may hold 5 and 9 in
        // either order.
        if (view == tile5) {
            // Only a tap that finds tile5 unflagged saves its data. The flag set here stays 1
            // until another tile is tapped.
            if (tile5Selected == 0) {
                selectedBackground = tile5.getBackground();
                selectedValue = ButtonNumberReader.parseButtonNumber(tile5);
                tile5Selected = 1;
            }
            if (tile2Selected == 1) {
                tile5.setBackground(tile2.getBackground());
                tile2.setBackground(selectedBackground);
                tile2Selected = 0;
                tile5Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile2);
            }
            if (tile3Selected == 1) {
                tile5.setBackground(tile3.getBackground());
                tile3.setBackground(selectedBackground);
                tile3Selected = 0;
                tile5Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile3);
            }
            if (tile4Selected == 1) {
                tile5.setBackground(tile4.getBackground());
                tile4.setBackground(selectedBackground);
                tile4Selected = 0;
                tile5Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile4);
            }
            if (tile1Selected == 1) {
                tile5.setBackground(tile1.getBackground());
                tile1.setBackground(selectedBackground);
                tile1Selected = 0;
                tile5Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile1);
            }
            if (tile6Selected == 1) {
                tile5.setBackground(tile6.getBackground());
                tile6.setBackground(selectedBackground);
                tile6Selected = 0;
                tile5Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile6);
            }
            if (tile7Selected == 1) {
                tile5.setBackground(tile7.getBackground());
                tile7.setBackground(selectedBackground);
                tile7Selected = 0;
                tile5Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile7);
            }
            if (tile8Selected == 1) {
                tile5.setBackground(tile8.getBackground());
                tile8.setBackground(selectedBackground);
                tile8Selected = 0;
                tile5Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile8);
            }
            // Example: tile9 showing 9 is flagged, then tile5 showing 5 is tapped. tile5 is
            // written 9 and tile9 is written 5. Both numbers are still 5 or 9, so the check's
            // outcome for this pair does not change.
            if (tile9Selected == 1) {
                tile5.setBackground(tile9.getBackground());
                tile9.setBackground(selectedBackground);
                tile9Selected = 0;
                tile5Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile9);
            }
            if (tile11Selected == 1) {
                tile5.setBackground(tile11.getBackground());
                tile11.setBackground(selectedBackground);
                tile11Selected = 0;
                tile5Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile11);
            }
            if (tile12Selected == 1) {
                tile5.setBackground(tile12.getBackground());
                tile12.setBackground(selectedBackground);
                tile12Selected = 0;
                tile5Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile12);
            }
            if (tile13Selected == 1) {
                tile5.setBackground(tile13.getBackground());
                tile13.setBackground(selectedBackground);
                tile13Selected = 0;
                tile5Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile13);
            }
            checkSolution();
        }
        // tile6 must end on exactly 6. Its test shares a condition with tile9's, so it is reached
        // only once tiles 1 to 5 already pass.
        if (view == tile6) {
            // Saves tile6's background and number, which go to the first-tapped tile if another
            // tile is already flagged.
            if (tile6Selected == 0) {
                selectedBackground = tile6.getBackground();
                selectedValue = ButtonNumberReader.parseButtonNumber(tile6);
                tile6Selected = 1;
            }
            if (tile2Selected == 1) {
                tile6.setBackground(tile2.getBackground());
                tile2.setBackground(selectedBackground);
                tile2Selected = 0;
                tile6Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile2);
            }
            if (tile3Selected == 1) {
                tile6.setBackground(tile3.getBackground());
                tile3.setBackground(selectedBackground);
                tile3Selected = 0;
                tile6Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile3);
            }
            if (tile4Selected == 1) {
                tile6.setBackground(tile4.getBackground());
                tile4.setBackground(selectedBackground);
                tile4Selected = 0;
                tile6Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile4);
            }
            // Example: tile5 showing 6 is flagged, then tile6 showing 5 is tapped. tile6 takes
            // tile5's background and tile5 takes the saved one; tile6 is written 6 and tile5 is
            // written 5.
            if (tile5Selected == 1) {
                tile6.setBackground(tile5.getBackground());
                tile5.setBackground(selectedBackground);
                tile5Selected = 0;
                tile6Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile5);
            }
            if (tile1Selected == 1) {
                tile6.setBackground(tile1.getBackground());
                tile1.setBackground(selectedBackground);
                tile1Selected = 0;
                tile6Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile1);
            }
            if (tile7Selected == 1) {
                tile6.setBackground(tile7.getBackground());
                tile7.setBackground(selectedBackground);
                tile7Selected = 0;
                tile6Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile7);
            }
            if (tile8Selected == 1) {
                tile6.setBackground(tile8.getBackground());
                tile8.setBackground(selectedBackground);
                tile8Selected = 0;
                tile6Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile8);
            }
            if (tile9Selected == 1) {
                tile6.setBackground(tile9.getBackground());
                tile9.setBackground(selectedBackground);
                tile9Selected = 0;
                tile6Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile9);
            }
            if (tile11Selected == 1) {
                tile6.setBackground(tile11.getBackground());
                tile11.setBackground(selectedBackground);
                tile11Selected = 0;
                tile6Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile11);
            }
            if (tile12Selected == 1) {
                tile6.setBackground(tile12.getBackground());
                tile12.setBackground(selectedBackground);
                tile12Selected = 0;
                tile6Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile12);
            }
            if (tile13Selected == 1) {
                tile6.setBackground(tile13.getBackground());
                tile13.setBackground(selectedBackground);
                tile13Selected = 0;
                tile6Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile13);
            }
            checkSolution();
        }
        // tile7 must end on 7 or 8, the same rule as tile8, so those two may hold 7 and 8 in
        // either order.
        if (view == tile7) {
            // Saves tile7's data on its first tap. A tap on tile7 while it is already flagged
            // changes no tile and leaves the pair pending.
            if (tile7Selected == 0) {
                selectedBackground = tile7.getBackground();
                selectedValue = ButtonNumberReader.parseButtonNumber(tile7);
                tile7Selected = 1;
            }
            if (tile2Selected == 1) {
                tile7.setBackground(tile2.getBackground());
                tile2.setBackground(selectedBackground);
                tile2Selected = 0;
                tile7Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile2);
            }
            if (tile3Selected == 1) {
                tile7.setBackground(tile3.getBackground());
                tile3.setBackground(selectedBackground);
                tile3Selected = 0;
                tile7Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile3);
            }
            if (tile4Selected == 1) {
                tile7.setBackground(tile4.getBackground());
                tile4.setBackground(selectedBackground);
                tile4Selected = 0;
                tile7Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile4);
            }
            if (tile5Selected == 1) {
                tile7.setBackground(tile5.getBackground());
                tile5.setBackground(selectedBackground);
                tile5Selected = 0;
                tile7Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile5);
            }
            if (tile6Selected == 1) {
                tile7.setBackground(tile6.getBackground());
                tile6.setBackground(selectedBackground);
                tile6Selected = 0;
                tile7Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile6);
            }
            if (tile1Selected == 1) {
                tile7.setBackground(tile1.getBackground());
                tile1.setBackground(selectedBackground);
                tile1Selected = 0;
                tile7Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile1);
            }
            // Example: tile8 showing 8 is flagged, then tile7 showing 7 is tapped. tile7 is
            // written 8 and tile8 is written 7, which still meets the 7-or-8 rule on both tiles.
            if (tile8Selected == 1) {
                tile7.setBackground(tile8.getBackground());
                tile8.setBackground(selectedBackground);
                tile8Selected = 0;
                tile7Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile8);
            }
            if (tile9Selected == 1) {
                tile7.setBackground(tile9.getBackground());
                tile9.setBackground(selectedBackground);
                tile9Selected = 0;
                tile7Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile9);
            }
            if (tile11Selected == 1) {
                tile7.setBackground(tile11.getBackground());
                tile11.setBackground(selectedBackground);
                tile11Selected = 0;
                tile7Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile11);
            }
            if (tile12Selected == 1) {
                tile7.setBackground(tile12.getBackground());
                tile12.setBackground(selectedBackground);
                tile12Selected = 0;
                tile7Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile12);
            }
            if (tile13Selected == 1) {
                tile7.setBackground(tile13.getBackground());
                tile13.setBackground(selectedBackground);
                tile13Selected = 0;
                tile7Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile13);
            }
            checkSolution();
        }
        // tile8 must end on 7 or 8. Its test shares a condition with tile11, tile12 and tile13,
        // which is the innermost and last test in checkSolution.
        if (view == tile8) {
            if (tile8Selected == 0) {
                selectedBackground = tile8.getBackground();
                selectedValue = ButtonNumberReader.parseButtonNumber(tile8);
                tile8Selected = 1;
            }
            if (tile2Selected == 1) {
                tile8.setBackground(tile2.getBackground());
                tile2.setBackground(selectedBackground);
                tile2Selected = 0;
                tile8Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile2);
            }
            if (tile3Selected == 1) {
                tile8.setBackground(tile3.getBackground());
                tile3.setBackground(selectedBackground);
                tile3Selected = 0;
                tile8Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile3);
            }
            if (tile4Selected == 1) {
                tile8.setBackground(tile4.getBackground());
                tile4.setBackground(selectedBackground);
                tile4Selected = 0;
                tile8Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile4);
            }
            if (tile5Selected == 1) {
                tile8.setBackground(tile5.getBackground());
                tile5.setBackground(selectedBackground);
                tile5Selected = 0;
                tile8Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile5);
            }
            if (tile6Selected == 1) {
                tile8.setBackground(tile6.getBackground());
                tile6.setBackground(selectedBackground);
                tile6Selected = 0;
                tile8Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile6);
            }
            // Example: tile7 showing 13 is flagged, then tile8 showing 7 is tapped. tile8 is
            // written 13 and tile7 is written 7, so tile7 now passes and the 13 sits on tile8
            // until it is swapped again.
            if (tile7Selected == 1) {
                tile8.setBackground(tile7.getBackground());
                tile7.setBackground(selectedBackground);
                tile7Selected = 0;
                tile8Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile7);
            }
            if (tile1Selected == 1) {
                tile8.setBackground(tile1.getBackground());
                tile1.setBackground(selectedBackground);
                tile1Selected = 0;
                tile8Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile1);
            }
            if (tile9Selected == 1) {
                tile8.setBackground(tile9.getBackground());
                tile9.setBackground(selectedBackground);
                tile9Selected = 0;
                tile8Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile9);
            }
            if (tile11Selected == 1) {
                tile8.setBackground(tile11.getBackground());
                tile11.setBackground(selectedBackground);
                tile11Selected = 0;
                tile8Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile11);
            }
            if (tile12Selected == 1) {
                tile8.setBackground(tile12.getBackground());
                tile12.setBackground(selectedBackground);
                tile12Selected = 0;
                tile8Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile12);
            }
            if (tile13Selected == 1) {
                tile8.setBackground(tile13.getBackground());
                tile13.setBackground(selectedBackground);
                tile13Selected = 0;
                tile8Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile13);
            }
            checkSolution();
        }
        // tile9 must end on 5 or 9. checkSolution tests it right after tile5 and ahead of tile6,
        // not in numeric order.
        if (view == tile9) {
            if (tile9Selected == 0) {
                selectedBackground = tile9.getBackground();
                selectedValue = ButtonNumberReader.parseButtonNumber(tile9);
                tile9Selected = 1;
            }
            if (tile2Selected == 1) {
                tile9.setBackground(tile2.getBackground());
                tile2.setBackground(selectedBackground);
                tile2Selected = 0;
                tile9Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile2);
            }
            if (tile3Selected == 1) {
                tile9.setBackground(tile3.getBackground());
                tile3.setBackground(selectedBackground);
                tile3Selected = 0;
                tile9Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile3);
            }
            if (tile4Selected == 1) {
                tile9.setBackground(tile4.getBackground());
                tile4.setBackground(selectedBackground);
                tile4Selected = 0;
                tile9Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile4);
            }
            // Example: tile5 showing 12 is flagged, then tile9 showing 5 is tapped. tile9 is
            // written 12 and tile5 is written 5, so tile5 passes while tile9 fails until it
            // receives 5 or 9.
            if (tile5Selected == 1) {
                tile9.setBackground(tile5.getBackground());
                tile5.setBackground(selectedBackground);
                tile5Selected = 0;
                tile9Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile5);
            }
            if (tile6Selected == 1) {
                tile9.setBackground(tile6.getBackground());
                tile6.setBackground(selectedBackground);
                tile6Selected = 0;
                tile9Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile6);
            }
            if (tile7Selected == 1) {
                tile9.setBackground(tile7.getBackground());
                tile7.setBackground(selectedBackground);
                tile7Selected = 0;
                tile9Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile7);
            }
            if (tile8Selected == 1) {
                tile9.setBackground(tile8.getBackground());
                tile8.setBackground(selectedBackground);
                tile8Selected = 0;
                tile9Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile8);
            }
            if (tile1Selected == 1) {
                tile9.setBackground(tile1.getBackground());
                tile1.setBackground(selectedBackground);
                tile1Selected = 0;
                tile9Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile1);
            }
            if (tile11Selected == 1) {
                tile9.setBackground(tile11.getBackground());
                tile11.setBackground(selectedBackground);
                tile11Selected = 0;
                tile9Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile11);
            }
            if (tile12Selected == 1) {
                tile9.setBackground(tile12.getBackground());
                tile12.setBackground(selectedBackground);
                tile12Selected = 0;
                tile9Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile12);
            }
            if (tile13Selected == 1) {
                tile9.setBackground(tile13.getBackground());
                tile13.setBackground(selectedBackground);
                tile13Selected = 0;
                tile9Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile13);
            }
            checkSolution();
        }
        // tile11 must end on exactly 11. There is no tile10 block, so tile11 can swap only with
        // tiles 1 to 9, 12 and 13.
        if (view == tile11) {
            if (tile11Selected == 0) {
                selectedBackground = tile11.getBackground();
                selectedValue = ButtonNumberReader.parseButtonNumber(tile11);
                tile11Selected = 1;
            }
            if (tile2Selected == 1) {
                tile11.setBackground(tile2.getBackground());
                tile2.setBackground(selectedBackground);
                tile2Selected = 0;
                tile11Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile2);
            }
            if (tile3Selected == 1) {
                tile11.setBackground(tile3.getBackground());
                tile3.setBackground(selectedBackground);
                tile3Selected = 0;
                tile11Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile3);
            }
            if (tile4Selected == 1) {
                tile11.setBackground(tile4.getBackground());
                tile4.setBackground(selectedBackground);
                tile4Selected = 0;
                tile11Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile4);
            }
            if (tile5Selected == 1) {
                tile11.setBackground(tile5.getBackground());
                tile5.setBackground(selectedBackground);
                tile5Selected = 0;
                tile11Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile5);
            }
            if (tile6Selected == 1) {
                tile11.setBackground(tile6.getBackground());
                tile6.setBackground(selectedBackground);
                tile6Selected = 0;
                tile11Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile6);
            }
            if (tile7Selected == 1) {
                tile11.setBackground(tile7.getBackground());
                tile7.setBackground(selectedBackground);
                tile7Selected = 0;
                tile11Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile7);
            }
            if (tile8Selected == 1) {
                tile11.setBackground(tile8.getBackground());
                tile8.setBackground(selectedBackground);
                tile8Selected = 0;
                tile11Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile8);
            }
            if (tile9Selected == 1) {
                tile11.setBackground(tile9.getBackground());
                tile9.setBackground(selectedBackground);
                tile9Selected = 0;
                tile11Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile9);
            }
            // Example: tile1 showing 11 is flagged, then tile11 showing 1 is tapped. tile11 is
            // written 11 and tile1 is written 1, fixing the first and the eleventh tile with one
            // swap.
            if (tile1Selected == 1) {
                tile11.setBackground(tile1.getBackground());
                tile1.setBackground(selectedBackground);
                tile1Selected = 0;
                tile11Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile1);
            }
            if (tile12Selected == 1) {
                tile11.setBackground(tile12.getBackground());
                tile12.setBackground(selectedBackground);
                tile12Selected = 0;
                tile11Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile12);
            }
            if (tile13Selected == 1) {
                tile11.setBackground(tile13.getBackground());
                tile13.setBackground(selectedBackground);
                tile13Selected = 0;
                tile11Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile13);
            }
            checkSolution();
        }
        // tile12 must end on exactly 12; its block follows the same capture-then-swap pattern as
        // the others.
        if (view == tile12) {
            if (tile12Selected == 0) {
                selectedBackground = tile12.getBackground();
                selectedValue = ButtonNumberReader.parseButtonNumber(tile12);
                tile12Selected = 1;
            }
            if (tile2Selected == 1) {
                tile12.setBackground(tile2.getBackground());
                tile2.setBackground(selectedBackground);
                tile2Selected = 0;
                tile12Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile2);
            }
            if (tile3Selected == 1) {
                tile12.setBackground(tile3.getBackground());
                tile3.setBackground(selectedBackground);
                tile3Selected = 0;
                tile12Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile3);
            }
            if (tile4Selected == 1) {
                tile12.setBackground(tile4.getBackground());
                tile4.setBackground(selectedBackground);
                tile4Selected = 0;
                tile12Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile4);
            }
            if (tile5Selected == 1) {
                tile12.setBackground(tile5.getBackground());
                tile5.setBackground(selectedBackground);
                tile5Selected = 0;
                tile12Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile5);
            }
            if (tile6Selected == 1) {
                tile12.setBackground(tile6.getBackground());
                tile6.setBackground(selectedBackground);
                tile6Selected = 0;
                tile12Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile6);
            }
            if (tile7Selected == 1) {
                tile12.setBackground(tile7.getBackground());
                tile7.setBackground(selectedBackground);
                tile7Selected = 0;
                tile12Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile7);
            }
            if (tile8Selected == 1) {
                tile12.setBackground(tile8.getBackground());
                tile8.setBackground(selectedBackground);
                tile8Selected = 0;
                tile12Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile8);
            }
            if (tile9Selected == 1) {
                tile12.setBackground(tile9.getBackground());
                tile9.setBackground(selectedBackground);
                tile9Selected = 0;
                tile12Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile9);
            }
            // Example: tile11 showing 12 is flagged, then tile12 showing 11 is tapped. tile12 is
            // written 12 and tile11 is written 11, and the backgrounds follow.
            if (tile11Selected == 1) {
                tile12.setBackground(tile11.getBackground());
                tile11.setBackground(selectedBackground);
                tile11Selected = 0;
                tile12Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile11);
            }
            if (tile1Selected == 1) {
                tile12.setBackground(tile1.getBackground());
                tile1.setBackground(selectedBackground);
                tile1Selected = 0;
                tile12Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile1);
            }
            if (tile13Selected == 1) {
                tile12.setBackground(tile13.getBackground());
                tile13.setBackground(selectedBackground);
                tile13Selected = 0;
                tile12Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile13);
            }
            checkSolution();
        }
        // tile13 must end on exactly 13. checkSolution reads it into a local instead of a field
        // but applies the same kind of test.
        if (view == tile13) {
            if (tile13Selected == 0) {
                selectedBackground = tile13.getBackground();
                selectedValue = ButtonNumberReader.parseButtonNumber(tile13);
                tile13Selected = 1;
            }
            if (tile2Selected == 1) {
                tile13.setBackground(tile2.getBackground());
                tile2.setBackground(selectedBackground);
                tile2Selected = 0;
                tile13Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile2);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile2);
            }
            if (tile3Selected == 1) {
                tile13.setBackground(tile3.getBackground());
                tile3.setBackground(selectedBackground);
                tile3Selected = 0;
                tile13Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile3);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile3);
            }
            if (tile4Selected == 1) {
                tile13.setBackground(tile4.getBackground());
                tile4.setBackground(selectedBackground);
                tile4Selected = 0;
                tile13Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile4);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile4);
            }
            if (tile5Selected == 1) {
                tile13.setBackground(tile5.getBackground());
                tile5.setBackground(selectedBackground);
                tile5Selected = 0;
                tile13Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile5);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile5);
            }
            if (tile6Selected == 1) {
                tile13.setBackground(tile6.getBackground());
                tile6.setBackground(selectedBackground);
                tile6Selected = 0;
                tile13Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile6);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile6);
            }
            if (tile7Selected == 1) {
                tile13.setBackground(tile7.getBackground());
                tile7.setBackground(selectedBackground);
                tile7Selected = 0;
                tile13Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile7);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile7);
            }
            if (tile8Selected == 1) {
                tile13.setBackground(tile8.getBackground());
                tile8.setBackground(selectedBackground);
                tile8Selected = 0;
                tile13Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile8);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile8);
            }
            if (tile9Selected == 1) {
                tile13.setBackground(tile9.getBackground());
                tile9.setBackground(selectedBackground);
                tile9Selected = 0;
                tile13Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile9);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile9);
            }
            if (tile11Selected == 1) {
                tile13.setBackground(tile11.getBackground());
                tile11.setBackground(selectedBackground);
                tile11Selected = 0;
                tile13Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile11);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile11);
            }
            if (tile12Selected == 1) {
                tile13.setBackground(tile12.getBackground());
                tile12.setBackground(selectedBackground);
                tile12Selected = 0;
                tile13Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile12);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile12);
            }
            // Example: tile1 showing 13 is flagged, then tile13 showing 1 is tapped. tile13 is
            // written 13 and tile1 is written 1, and both flags return to 0.
            if (tile1Selected == 1) {
                tile13.setBackground(tile1.getBackground());
                tile1.setBackground(selectedBackground);
                tile1Selected = 0;
                tile13Selected = 0;
                otherValue = ButtonNumberReader.parseButtonNumber(tile1);
                ButtonTextWriter.appendAndSetText(e_2.a(""), otherValue, tile13);
                ButtonTextWriter.appendAndSetText(e_2.a(""), selectedValue, tile1);
            }
            // Runs after every tile13 tap, like the other blocks. Once the lock opens the tiles
            // are made unclickable, so no later tap reaches this check again.
            checkSolution();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must supply every id looked up below. findViewById returns null for a missing
        // one, and the first call on that view then throws.
        setContentView(R.layout.lev93);
        hintButton = (Button) findViewById(R.id.hint1);
        secondHintButton = (Button) findViewById(R.id.hint22);
        lockLayout = (LinearLayout) findViewById(R.id.qflaka);
        levelTitle = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        hammerButton = (Button) findViewById(R.id.hammer);
        // The video button stays off until the second hint enables it.
        youtubeButton.setEnabled(false);
        // Looked up under the id hint; its handler is the one that leaves for MainActivity.
        homeButton = (Button) findViewById(R.id.hint);
        // The tiles come from ids dta1 to dta13, in the same numeric order as the fields.
        tile1 = (Button) findViewById(R.id.dta1);
        tile2 = (Button) findViewById(R.id.dta2);
        tile3 = (Button) findViewById(R.id.dta3);
        tile4 = (Button) findViewById(R.id.dta4);
        tile5 = (Button) findViewById(R.id.dta5);
        tile6 = (Button) findViewById(R.id.dta6);
        tile7 = (Button) findViewById(R.id.dta7);
        tile8 = (Button) findViewById(R.id.dta8);
        tile9 = (Button) findViewById(R.id.dta9);
        tile10 = (Button) findViewById(R.id.dta10);
        tile11 = (Button) findViewById(R.id.dta11);
        tile12 = (Button) findViewById(R.id.dta12);
        tile13 = (Button) findViewById(R.id.dta13);
        // Only twelve tiles get this activity as their click listener. tile10 gets none, so it
        // never joins a swap.
        tile1.setOnClickListener(this);
        tile2.setOnClickListener(this);
        tile3.setOnClickListener(this);
        tile4.setOnClickListener(this);
        tile5.setOnClickListener(this);
        tile6.setOnClickListener(this);
        tile7.setOnClickListener(this);
        tile8.setOnClickListener(this);
        tile9.setOnClickListener(this);
        tile11.setOnClickListener(this);
        tile12.setOnClickListener(this);
        tile13.setOnClickListener(this);
        // MobileAds.initialize gets NoOpCallback1 as its completion callback, and the ad loads
        // below start right after without waiting for it.
        MobileAds.initialize(this, new NoOpCallback1());
        AdRequest.Builder rewardedBuilder = new AdRequest.Builder();
        // Each ad request is built fresh from a default AdRequest.Builder with no extra settings.
        AdRequest rewardedRequest = rewardedBuilder.build();
        // Only the loaders assign rewardedAd and interstitialAd; the hammer offer clears rewardedAd
        // after showing it. Every later use checks them for null, so taps made before an ad is
        // present skip the ad step.
        RewardedAd.load(this, getString(R.string.reward_hammer), rewardedRequest, new RewardedLoader93(this));
        AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = interstitialBuilder.build();
        // The rewarded and interstitial ads are each loaded only here in this class, so once
        // rewardedAd is cleared after a show, nothing in this class requests a new one.
        InterstitialAd.load(this, getString(R.string.InterID), interstitialRequest, new AlphaInterstitialLoader(this));
        // The banner with id adView is loaded once with its own request; nothing in this class
        // reacts to the result.
        BaseAdView bannerView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder bannerBuilder = new AdRequest.Builder();
        bannerView.loadAd(bannerBuilder.build());
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The vibrator service is looked up by its name string; it is used only for the 400 ms
        // vibration on a solve.
        vibrator = (Vibrator) getSystemService("vibrator");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le93);
        // levelDone gates the "fthw" write in completeLevel; a missing "ggg93" key gives 0, the
        // same as a level never completed.
        levelDone = defaultSharedPreferences.getInt("ggg93", 0);
        // Created before any tile can be tapped, since completeLevel starts it and onDestroy
        // cancels it without a null check.
        winTimer = new WinTimer();
        // SoundAnimationUtils.createSoundPool receives 2 and the attributes that ViewAudioUtils
        // returns. ViewAudioUtils is also given hintText with View.INVISIBLE, next to the
        // sonification usage and content type.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        // SoundPool.load works asynchronously, so a play issued before a sound has finished
        // loading may stay silent. The returned IDs are the handles later passed to play.
        keySound = soundPool.load(this, R.raw.key_sound, 1);
        unlockSound = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSound = soundPool.load(this, R.raw.woda, 1);
        metalSound = soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);
        // The hammer count lives under "skp" in the default SharedPreferences, with 0 when the key
        // is missing, and the button shows it from the start.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Levela93 levela = Levela93.this;
                levela.soundOn = levela.soundPrefs.getBoolean("dang", true);
                if (Levela93.this.soundOn) {
                    Levela93 levela1 = Levela93.this;
                    levela1.soundPool.play(levela1.clickSound, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                // Opens MainActivity and finishes this activity without saving anything. Finishing
                // leads to onDestroy, which cancels WinTimer and releases the sounds. Once the
                // level is complete, disableButtons has already made this button unclickable.
                Intent intent = new Intent(Levela93.this.getApplicationContext(), MainActivity.class);
                Levela93.this.startActivity(intent);
                Levela93.this.finish();
            }
        });
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Levela93 levela = Levela93.this;
                int count = levela.hammerCount;
                // With at least one hammer, the level finishes at once without looking at the
                // tiles.
                if (count >= 1) {
                    levela.soundOn = levela.soundPrefs.getBoolean("dang", true);
                    if (Levela93.this.soundOn) {
                        Levela93 levela1 = Levela93.this;
                        levela1.soundPool.play(levela1.unlockSound, 1.0F, 1.0F, 0, 0, 1.0F);
                    }
                    Levela93 levela1 = Levela93.this;
                    // Decremented before completeLevel, which stores hammerCount under "skp", so
                    // the spent hammer is saved. Example: with 2 hammers, the button shows 1 and
                    // "skp" becomes 1.
                    levela1.hammerCount--;
                    Button button1 = levela1.hammerButton;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), Levela93.this.hammerCount, button1);
                    // completeLevel starts WinTimer, but its onFinish runs about two seconds later
                    // on the main thread. By then this handler has set usedHammer to 1, so the
                    // hammer dialog is the one chosen.
                    Levela93.this.completeLevel();
                    // The opened image is set without the fade that a solve plays.
                    Levela93.this.lockLayout.setBackgroundResource(R.drawable.opened_qf);
                    Levela93.this.usedHammer = 1;
                } else if (count <= 0) {
                    // No hammers left: offer a rewarded ad for one more.
                    levela.dialog = new Dialog(Levela93.this);
                    // dialog_skip must contain the buttons bale and naxer. Only outside touches
                    // are ignored; the dialog stays cancelable, so Back can still close it.
                    Levela93.this.dialog.setContentView(R.layout.dialog_skip);
                    Levela93.this.dialog.setCanceledOnTouchOutside(false);
                    // bale takes the ad offer and naxer declines it, going by the handlers set
                    // below.
                    View view1 = (Button) Levela93.this.dialog.findViewById(R.id.bale);
                    View view2 = (Button) Levela93.this.dialog.findViewById(R.id.naxer);
                    Levela93.this.dialog.show();
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view3) {
                            // This runnable runs 500 ms after the tap, on the main thread, and
                            // reads rewardedAd at that moment rather than at the tap.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    Levela93 levela3 = Levela93.this;
                                    RewardedAd rewarded = levela3.rewardedAd;
                                    if (rewarded != null) {
                                        rewarded.show(levela3, new OnUserEarnedRewardListener() {
                                            @Override
                                            public final void onUserEarnedReward(RewardItem reward) {
                                                // The reward amount replaces the count instead of
                                                // adding to it. This branch opens only when
                                                // hammerCount is 0 or below, so with an amount of 1
                                                // the count becomes 1.
                                                Levela93.this.hammerCount = reward.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Levela93.this.getApplicationContext())
                                                        .edit();
                                                editor.putInt("skp", Levela93.this.hammerCount);
                                                Button button = Levela93.this.hammerButton;
                                                // The editor with "skp" staged goes to
                                                // UiLogHelper.updateCounterButton together with the
                                                // button and the new count; this block calls neither
                                                // apply nor commit itself.
                                                UiLogHelper.updateCounterButton(e_2.a(""), Levela93.this.hammerCount, button, editor);
                                                // Dismisses whatever dialog the shared field refers
                                                // to, which is the offer dialog unless another
                                                // dialog has been created since.
                                                Levela93.this.dialog.dismiss();
                                                // The toast text is fixed and does not use the
                                                // reward amount.
                                                Toast.makeText(Levela93.this.getApplicationContext(),
                                                        "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500L);
                            // Runs at once, before the delayed runnable. It shows the ad and then
                            // clears rewardedAd, so the runnable's check 500 ms later finds null
                            // unless a loader has set a new ad in the meantime.
                            Levela93 levela2 = Levela93.this;
                            RewardedAd rewarded = levela2.rewardedAd;
                            if (rewarded != null) {
                                rewarded.show(levela2, new OnUserEarnedRewardListener() {
                                    @Override
                                    public final void onUserEarnedReward(RewardItem reward) {
                                        Levela93.this.hammerCount = reward.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Levela93.this.getApplicationContext())
                                                .edit();
                                        editor.putInt("skp", Levela93.this.hammerCount);
                                        Button button = Levela93.this.hammerButton;
                                        UiLogHelper.updateCounterButton(e_2.a(""), Levela93.this.hammerCount, button, editor);
                                        Levela93.this.dialog.dismiss();
                                        Toast.makeText(Levela93.this.getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                });
                                // With the field cleared, later taps on bale find null and do
                                // nothing, so a loaded ad is shown at most once from this
                                // immediate path.
                                levela2.rewardedAd = null;
                            }
                        }
                    });
                    view2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Declining only closes the dialog; hammerCount stays as it was and
                            // the level goes on.
                            Levela93.this.dialog.dismiss();
                        }
                    });
                }
            }
        });
        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Levela93 levela = Levela93.this;
                // The click sound plays at the tap, before any ad, because the ad step is posted
                // for later.
                levela.soundOn = levela.soundPrefs.getBoolean("dang", true);
                if (Levela93.this.soundOn) {
                    Levela93 levela1 = Levela93.this;
                    levela1.soundPool.play(levela1.clickSound, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                // Reads interstitialAd when the runnable runs, 500 ms after the tap. The video and
                // next-level buttons work differently: they capture the field at the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        Levela93 levela = Levela93.this;
                        InterstitialAd interstitial = levela.interstitialAd;
                        if (interstitial != null) {
                            interstitial.show(levela);
                            // These apply the same settings the tap has already made below the
                            // post, so after the ad the hint state is unchanged.
                            Levela93.this.hintText.setVisibility(View.VISIBLE);
                            Levela93.this.hintText.setText(R.string.l93a);
                            Levela93.this.hintButton.setVisibility(View.GONE);
                            Levela93.this.hintButton.setEnabled(false);
                            Levela93.this.secondHintButton.setEnabled(true);
                            Levela93.this.secondHintButton.setVisibility(View.VISIBLE);
                        } else {
                            // Logs under the tag "Ad pending" with an empty message. The hint
                            // still shows, because the tap sets it directly.
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500L);
                // The first hint shows text l93a.
                Levela93.this.hintText.setVisibility(View.VISIBLE);
                Levela93.this.hintText.setText(R.string.l93a);
                // Hiding and disabling the first hint keeps it from being used twice, and the
                // second hint becomes visible and enabled in its place.
                Levela93.this.hintButton.setVisibility(View.GONE);
                Levela93.this.hintButton.setEnabled(false);
                Levela93.this.secondHintButton.setEnabled(true);
                Levela93.this.secondHintButton.setVisibility(View.VISIBLE);
            }
        });
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Levela93 levela = Levela93.this;
                // The key sound marks the second hint, unlike the click sound on the other
                // buttons.
                levela.soundOn = levela.soundPrefs.getBoolean("dang", true);
                if (Levela93.this.soundOn) {
                    Levela93 levela1 = Levela93.this;
                    levela1.soundPool.play(levela1.keySound, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                // Replaces the first hint's text in the same hintText view.
                Levela93.this.hintText.setText(R.string.l93b);
                // setClickable(false) leaves the button visible and enabled but stops further
                // clicks, so the key sound and the toast play once.
                Levela93.this.secondHintButton.setClickable(false);
                // The video button becomes usable only here, and its background changes to the
                // clickable image.
                Levela93.this.youtubeButton.setEnabled(true);
                Levela93.this.youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                Toast.makeText(Levela93.this.getApplicationContext(),
                        R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
            }
        });
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Levela93 levela = Levela93.this;
                levela.soundOn = levela.soundPrefs.getBoolean("dang", true);
                if (Levela93.this.soundOn) {
                    Levela93 levela1 = Levela93.this;
                    levela1.soundPool.play(levela1.clickSound, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                // Captured once at the tap, so the delayed block and the check below see the same
                // value. Exactly one of them then opens the video, even if a loader sets the field
                // in between.
                final InterstitialAd adAtTap = Levela93.this.interstitialAd;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        Levela93 levela = Levela93.this;
                        InterstitialAd interstitial = adAtTap;
                        if (interstitial != null) {
                            interstitial.show(levela);
                            // The ad is shown first, and the video intent starts right after it in
                            // the same runnable.
                            Levela93.this.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse(Levela93.this.videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500L);
                // Opens videoUrl with ACTION_VIEW, so whichever installed app handles that link
                // plays it. With an interstitial loaded at the tap, the delayed block opens it.
                if (adAtTap == null) {
                    // Without an ad at the tap, the video opens at once with no 500 ms wait.
                    Levela93.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Levela93.this.videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });
    }

    /**
     * Turns off every button field of this activity, tile10 included, through setClickable(false).
     * A later setOnClickListener call on any of them would make it clickable again. The finish
     * dialog's buttons are separate views and stay active.
     */
    public final void disableButtons() {
        homeButton.setClickable(false);
        hintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        tile1.setClickable(false);
        tile2.setClickable(false);
        tile3.setClickable(false);
        tile4.setClickable(false);
        tile5.setClickable(false);
        tile6.setClickable(false);
        tile7.setClickable(false);
        tile8.setClickable(false);
        tile9.setClickable(false);
        tile10.setClickable(false);
        tile11.setClickable(false);
        tile12.setClickable(false);
        tile13.setClickable(false);
    }

    // Saves progress for this level and starts the timer that shows the finish dialog.
    public final void completeLevel() {
        disableButtons();
        // "fthw" is written only on the first completion. Example: if "ggg93" was 0 at start,
        // completing writes 93 under "fthw"; on a replay levelDone was loaded as 1, and "fthw"
        // keeps whatever value it holds.
        if (levelDone == 0) {
            levelNumber = 93;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();
        }
        // Marks the level done in memory and under "ggg93", so any later visit loads 1 and skips
        // the "fthw" write.
        levelDone = 1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg93", levelDone);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next screen reading them sees the new values without waiting.
        editor.apply();
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // hammerCount is stored on every completion. After a hammer use this is the lowered count;
        // after a solve it is the count as it stood.
        editor2.putInt("skp", hammerCount);
        editor2.apply();
        // Started once per completion. The tiles and the hammer are disabled first, so neither
        // path can reach this line again while the timer runs.
        winTimer.start();
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Resource lookups made through the activity itself, such as getString and setText with a
        // resource id, use the context that LocaleWrapper.wrap returns for the incoming one.
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }

    // Back is disabled on level screens.
    @Override
    public final void onBackPressed() {}

    @Override
    protected void onDestroy() {
        // Cancelling drops a pending onFinish, so no finish dialog is built for a destroyed
        // activity; this relies on onCreate having created winTimer.
        winTimer.cancel();
        // After release the loaded sound IDs are no longer valid, and no sound plays from this
        // pool again.
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Counts down 2000 ms with ticks every 1000 ms. onTick does nothing, so the timer serves only
     * to delay the finish dialog.
     */
    public final class WinTimer extends CountDownTimer {
        public WinTimer() {
            super(2000L, 1000L);
        }

        @Override
        public final void onFinish() {
            // The new Dialog replaces any earlier one in the shared field, including the hammer
            // offer dialog.
            Levela93.this.dialog = new Dialog(Levela93.this);
            Levela93 levela = Levela93.this;
            // A solve leads to dialog3, with finishState 0 stored under "edFs93".
            if (levela.usedHammer == 0) {
                levela.dialog.setContentView(R.layout.dialog3);
                Levela93 levela1 = Levela93.this;
                levela1.finishState = 0;
                levela1.finishPrefs = PreferenceManager.getDefaultSharedPreferences(levela1.getApplicationContext());
                SharedPreferences.Editor editor = Levela93.this.finishPrefs.edit();
                editor.putInt("edFs93", Levela93.this.finishState);
                editor.apply();
            }
            Levela93 levela1 = Levela93.this;
            // usedHammer is only ever 0 or 1 here, so exactly one of the two branches sets the
            // layout and finishState.
            if (levela1.usedHammer == 1) {
                // A hammer finish shows dialog_levelskip and stores 1 under "edFs93" instead.
                levela1.dialog.setContentView(R.layout.dialog_levelskip);
                Levela93 levela2 = Levela93.this;
                levela2.finishState = 1;
                levela2.finishPrefs = PreferenceManager.getDefaultSharedPreferences(levela2.getApplicationContext());
                SharedPreferences.Editor editor = Levela93.this.finishPrefs.edit();
                editor.putInt("edFs93", Levela93.this.finishState);
                editor.apply();
            }
            // Neither Back nor outside touches close this dialog, so its two buttons are the only
            // ways on.
            Levela93.this.dialog.setCanceledOnTouchOutside(false);
            Levela93.this.dialog.setCancelable(false);
            // Both dialog3 and dialog_levelskip must contain bale and naxer. Otherwise
            // findViewById returns null and setting the listener throws.
            View view = (Button) Levela93.this.dialog.findViewById(R.id.bale);
            View view1 = (Button) Levela93.this.dialog.findViewById(R.id.naxer);
            Levela93.this.dialog.show();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    // Captured at the tap like the video button's ad, so exactly one of the
                    // delayed block and the check below moves on to Levela94.
                    final InterstitialAd adAtTap = Levela93.this.interstitialAd;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            Levela93 levela = Levela93.this;
                            InterstitialAd interstitial = adAtTap;
                            if (interstitial != null) {
                                interstitial.show(levela);
                                // Moves to Levela94 and finishes this activity; the dialog is
                                // dismissed after the finish call.
                                Intent intent = new Intent(Levela93.this.getApplicationContext(), Levela94.class);
                                Levela93.this.startActivity(intent);
                                Levela93.this.finish();
                                Levela93.this.dialog.dismiss();
                            }
                        }
                    }, 500L);
                    if (adAtTap == null) {
                        // Without an ad at the tap, the next level opens immediately with no 500
                        // ms wait.
                        Intent intent = new Intent(Levela93.this.getApplicationContext(), Levela94.class);
                        Levela93.this.startActivity(intent);
                        Levela93.this.finish();
                        Levela93.this.dialog.dismiss();
                    }
                }
            });
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Declining goes to MainActivity; progress was already saved by completeLevel
                    // before the dialog appeared.
                    Intent intent = new Intent(Levela93.this.getApplicationContext(), MainActivity.class);
                    Levela93.this.startActivity(intent);
                    Levela93.this.finish();
                    Levela93.this.dialog.dismiss();
                }
            });
        }

        @Override
        public final void onTick(long l) {}
    }
}
