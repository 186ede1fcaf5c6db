/*
 * Runs one rotation puzzle screen in which fifteen numbered tile buttons, treated as five rows of
 * three, are turned in two-by-two blocks by eight rotator images. Each rotator click snapshots
 * every tile through cacheTiles, moves four numbers and backgrounds one place around its block,
 * and then calls updateLights, which lights each row holding its own three numbers and calls
 * finishLevel once all five rows match. finishLevel is also reached by spending a hammer; it locks
 * the screen, stores progress and the hammer count, and starts LevelTimer, whose onFinish shows
 * the closing dialog. The hint, hammer refill and video buttons depend on interstitial and
 * rewarded ads, and every use of those ad fields checks for null first.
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
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.ButtonNumberReader;
import app.ads.ButtonTextWriter;
import app.ads.NoOpCallback1;
import app.ads.FadeAnimationHelper;
import app.ads.Levela90RewardLoader;
import app.ads.InterstitialLoadCallback02;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

/**
 * Activity that is also the click listener for the eight rotators; all state lives in public
 * fields shared by the click lambdas, LevelTimer and the helper methods.
 */
public class Levela90 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Start angle of each rotator's next turn animation; the "%= 360" after each click keeps it at
     * 0, 90, 180 or 270.
     */
    public int rotator1Angle;
    public int rotator2Angle;
    public int rotator3Angle;
    public int rotator4Angle;
    public int rotator5Angle;
    public int rotator6Angle;
    public int rotator7Angle;
    public int rotator8Angle;
    /**
     * Snapshot of each tile's number taken by cacheTiles, so a rotation can read pre-rotation
     * values after some buttons have already been rewritten.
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
    public int tile10Value;
    public int tile11Value;
    public int tile12Value;
    public int tile13Value;
    public int tile14Value;
    public int tile15Value;
    /**
     * Snapshot of each tile's background from the same cacheTiles call; backgrounds travel with
     * their numbers.
     */
    public Drawable tile1Background;
    public Drawable tile2Background;
    public Drawable tile3Background;
    public Drawable tile4Background;
    public Drawable tile5Background;
    public Drawable tile6Background;
    public Drawable tile7Background;
    public Drawable tile8Background;
    public Drawable tile9Background;
    public Drawable tile10Background;
    public Drawable tile11Background;
    public Drawable tile12Background;
    public Drawable tile13Background;
    public Drawable tile14Background;
    public Drawable tile15Background;
    /**
     * The text these buttons show is the puzzle state itself: numbers are written into them on
     * each rotation and read back from them, with no separate array.
     */
    public Button tile1Button;
    public Button tile2Button;
    public Button tile3Button;
    public Button tile4Button;
    public Button tile5Button;
    public Button tile6Button;
    public Button tile7Button;
    public Button tile8Button;
    public Button tile9Button;
    public Button tile10Button;
    public Button tile11Button;
    public Button tile12Button;
    public Button tile13Button;
    public Button tile14Button;
    public Button tile15Button;
    /**
     * Fresh reads of every tile's number that updateLights takes after a rotation to check the
     * rows.
     */
    public int tile1State;
    public int tile2State;
    public int tile3State;
    public int tile4State;
    public int tile5State;
    public int tile6State;
    public int tile7State;
    public int tile8State;
    public int tile9State;
    public int tile10State;
    public int tile11State;
    public int tile12State;
    public int tile13State;
    public int tile14State;
    public int tile15State;
    /**
     * Loaded from "ggg90" in onCreate; while it is 0, finishLevel also writes "fthw", so that
     * write happens only on the first completion of this level.
     */
    public int completedFlag = 0;
    /**
     * Value that finishLevel stores under "fthw"; it is set to 90 there.
     */
    public int savedValue;
    public ImageView rotator1;
    public ImageView rotator2;
    public ImageView rotator3;
    public ImageView rotator4;
    public ImageView rotator5;
    public ImageView rotator6;
    public ImageView rotator7;
    public ImageView rotator8;
    /**
     * One indicator per row of three tiles, switched between the off drawable and a row-specific
     * drawable by updateLights.
     */
    public ImageView lightOne;
    public ImageView lightTwo;
    public ImageView lightThree;
    public ImageView lightFour;
    public ImageView lightFive;
    public Button menuButton;
    public Button hintOneButton;
    public Button hintTwoButton;
    public Button youtubeButton;
    public TextView hintText;
    public Button hammerButton;
    public TextView levelTitle;
    /**
     * Area that receives the opened_qf background when the puzzle is solved or a hammer is spent.
     */
    public LinearLayout resultLayout;
    public SoundPool soundPool;
    /**
     * Sound IDs returned by soundPool.load in onCreate, later passed to soundPool.play.
     */
    public int clickSound;
    public int hammerSound;
    public int tileSound;
    /**
     * Stays null until an ad has loaded; each show site checks for null and falls back to plain
     * navigation or a log line.
     */
    public InterstitialAd interstitialAd;
    /**
     * soundPrefs and settingsPrefs both point at the default shared preferences; "dang" is re-read
     * before every play, so a changed sound setting takes effect without restarting the screen.
     */
    public SharedPreferences soundPrefs;
    public Boolean soundEnabled;
    public Vibrator vibrator;
    public SharedPreferences settingsPrefs;
    /**
     * Rewarded ad used for both the hammer refill and the second hint; it is null-checked before
     * each show.
     */
    public RewardedAd rewardedAd;
    /**
     * Hammer count mirrored to the "skp" preference, loaded in onCreate, decremented on use and
     * saved again by finishLevel.
     */
    public int hammerCount;
    /**
     * Written under "edFs90" by LevelTimer.onFinish: 0 after a solve without a hammer, 1 after a
     * hammer.
     */
    public int skipFlag = 0;
    public SharedPreferences levelPrefs;
    /**
     * Single field reused by every dialog on this screen; the button lambdas dismiss whatever
     * dialog the field holds when they run.
     */
    public Dialog dialog;
    /**
     * Created in onCreate but started only by finishLevel, and cancelled in onDestroy.
     */
    public LevelTimer timer;
    /**
     * Becomes 1 when a hammer is spent; LevelTimer.onFinish reads it to choose which dialog layout
     * to show.
     */
    public int hammerUsed;

    /**
     * Two-second countdown with one-second ticks; all of its work happens in onFinish, two seconds
     * after finishLevel starts it.
     */
    public final class LevelTimer extends android.os.CountDownTimer {
        public LevelTimer() {
            super(2000L, 1000L);
        }

        /**
         * Ticks do nothing; only the end of the countdown matters.
         */
        @Override
        public final void onTick(long l) {
        }

        @Override
        public final void onFinish() {
            // Built after the countdown, so the opened animation and sound from the solve or the
            // hammer play before the dialog covers the screen.
            dialog = new Dialog(Levela90.this);
            // A normal solve leaves hammerUsed at 0, so the dialog3 layout is shown and 0 is
            // stored under "edFs90".
            if(hammerUsed==0){
                dialog.setContentView(R.layout.dialog3);
                skipFlag =0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs90", skipFlag);
                editor.apply();

            }
            // The hammer path sets hammerUsed to 1 after finishLevel has started the timer, but on
            // the same thread and two seconds before this runs, so this branch sees the 1.
            if(hammerUsed==1){
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag=1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs90", skipFlag);
                editor.apply();
            }
            // Cannot be dismissed by touching outside or pressing back, so the player has to
            // choose one of the two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);
            dialog.show();
            // Moves on to Levela91, first showing the interstitial after 500 ms when one is
            // loaded.
            bale.setOnClickListener(v -> {
                new Handler().postDelayed(() -> {
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela90.this);
                        Intent intent = new Intent(getApplicationContext(), Levela91.class);
                        startActivity(intent);
                        Levela90.this.finish();
                        dialog.dismiss();
                    }
                }, 500);
                // With no interstitial loaded, navigation happens right away and the delayed block
                // above does nothing.
                if (interstitialAd == null) {
                    Intent intent = new Intent(getApplicationContext(), Levela91.class);
                    startActivity(intent);
                    Levela90.this.finish();
                    dialog.dismiss();
                }
            });
            // Returns to MainActivity and ends this screen.
            naxer.setOnClickListener(v -> {
                Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent1);
                Levela90.this.finish();
                dialog.dismiss();
            });
        }
    }

    /**
     * Must run before any button is rewritten in a rotation branch. Example for rotator1: tile1
     * takes tile4's number, and tile2 then needs tile1's old number; without this snapshot tile2
     * would read the number just copied from tile4.
     */
    public final void cacheTiles() {
        tile1Value = ButtonNumberReader.parseButtonNumber(tile1Button);
        tile2Value = ButtonNumberReader.parseButtonNumber(tile2Button);
        tile3Value = ButtonNumberReader.parseButtonNumber(tile3Button);
        tile4Value = ButtonNumberReader.parseButtonNumber(tile4Button);
        tile5Value = ButtonNumberReader.parseButtonNumber(tile5Button);
        tile6Value = ButtonNumberReader.parseButtonNumber(tile6Button);
        tile7Value = ButtonNumberReader.parseButtonNumber(tile7Button);
        tile8Value = ButtonNumberReader.parseButtonNumber(tile8Button);
        tile9Value = ButtonNumberReader.parseButtonNumber(tile9Button);
        tile10Value = ButtonNumberReader.parseButtonNumber(tile10Button);
        tile11Value = ButtonNumberReader.parseButtonNumber(tile11Button);
        tile12Value = ButtonNumberReader.parseButtonNumber(tile12Button);
        tile13Value = ButtonNumberReader.parseButtonNumber(tile13Button);
        tile14Value = ButtonNumberReader.parseButtonNumber(tile14Button);
        tile15Value = ButtonNumberReader.parseButtonNumber(tile15Button);
        tile1Background = tile1Button.getBackground();
        tile2Background = tile2Button.getBackground();
        tile3Background = tile3Button.getBackground();
        tile4Background = tile4Button.getBackground();
        tile5Background = tile5Button.getBackground();
        tile6Background = tile6Button.getBackground();
        tile7Background = tile7Button.getBackground();
        tile8Background = tile8Button.getBackground();
        tile9Background = tile9Button.getBackground();
        tile10Background = tile10Button.getBackground();
        tile11Background = tile11Button.getBackground();
        tile12Background = tile12Button.getBackground();
        tile13Background = tile13Button.getBackground();
        tile14Background = tile14Button.getBackground();
        tile15Background = tile15Button.getBackground();
    }

    // Each light turns on when its three tiles all hold values of its group; all five open the level.
    public final void updateLights() {
        // Re-reads all fifteen buttons after the rotation has written the new numbers.
        tile1State = ButtonNumberReader.parseButtonNumber(tile1Button);
        tile2State = ButtonNumberReader.parseButtonNumber(tile2Button);
        tile3State = ButtonNumberReader.parseButtonNumber(tile3Button);
        tile4State = ButtonNumberReader.parseButtonNumber(tile4Button);
        tile5State = ButtonNumberReader.parseButtonNumber(tile5Button);
        tile6State = ButtonNumberReader.parseButtonNumber(tile6Button);
        tile7State = ButtonNumberReader.parseButtonNumber(tile7Button);
        tile8State = ButtonNumberReader.parseButtonNumber(tile8Button);
        tile9State = ButtonNumberReader.parseButtonNumber(tile9Button);
        tile10State = ButtonNumberReader.parseButtonNumber(tile10Button);
        tile11State = ButtonNumberReader.parseButtonNumber(tile11Button);
        tile12State = ButtonNumberReader.parseButtonNumber(tile12Button);
        tile13State = ButtonNumberReader.parseButtonNumber(tile13Button);
        tile14State = ButtonNumberReader.parseButtonNumber(tile14Button);
        tile15State = ButtonNumberReader.parseButtonNumber(tile15Button);
        // Row one lights when tiles 1 to 3 all hold numbers 1 to 3 in any order; for example 3, 1,
        // 2 lights it, while 3, 4, 2 turns it off.
        if ((tile1State == 1 || tile1State == 2 || tile1State == 3)) {
            if ((tile2State == 1 || tile2State == 2 || tile2State == 3)) {
                if ((tile3State == 1 || tile3State == 2 || tile3State == 3)) {
                    lightOne.setBackgroundResource(R.drawable.large_sawzs_bulb);
                } else {
                    lightOne.setBackgroundResource(R.drawable.large_of_bulb);
                }
            } else {
                lightOne.setBackgroundResource(R.drawable.large_of_bulb);
            }
        } else {
            lightOne.setBackgroundResource(R.drawable.large_of_bulb);
        }
        // Row two works the same way with tiles 4 to 6 and the numbers 4 to 6.
        if ((tile4State == 4 || tile4State == 5 || tile4State == 6)) {
            if ((tile5State == 4 || tile5State == 5 || tile5State == 6)) {
                if ((tile6State == 4 || tile6State == 5 || tile6State == 6)) {
                    lightTwo.setBackgroundResource(R.drawable.btn_gezar);
                } else {
                    lightTwo.setBackgroundResource(R.drawable.large_of_bulb);
                }
            } else {
                lightTwo.setBackgroundResource(R.drawable.large_of_bulb);
            }
        } else {
            lightTwo.setBackgroundResource(R.drawable.large_of_bulb);
        }
        // Row three uses tiles 7 to 9 and the numbers 7 to 9.
        if ((tile7State == 7 || tile7State == 8 || tile7State == 9)) {
            if ((tile8State == 7 || tile8State == 8 || tile8State == 9)) {
                if ((tile9State == 7 || tile9State == 8 || tile9State == 9)) {
                    lightThree.setBackgroundResource(R.drawable.large_sur_bulb);
                } else {
                    lightThree.setBackgroundResource(R.drawable.large_of_bulb);
                }
            } else {
                lightThree.setBackgroundResource(R.drawable.large_of_bulb);
            }
        } else {
            lightThree.setBackgroundResource(R.drawable.large_of_bulb);
        }
        // Row four uses tiles 10 to 12 and the numbers 10 to 12.
        if ((tile10State == 10 || tile10State == 11 || tile10State == 12)) {
            if ((tile11State == 10 || tile11State == 11 || tile11State == 12)) {
                if ((tile12State == 10 || tile12State == 11 || tile12State == 12)) {
                    lightFour.setBackgroundResource(R.drawable.large_shin_bulb);
                } else {
                    lightFour.setBackgroundResource(R.drawable.large_of_bulb);
                }
            } else {
                lightFour.setBackgroundResource(R.drawable.large_of_bulb);
            }
        } else {
            lightFour.setBackgroundResource(R.drawable.large_of_bulb);
        }
        // Row five uses tiles 13 to 15 and the numbers 13 to 15.
        if ((tile13State == 13 || tile13State == 14 || tile13State == 15)) {
            if ((tile14State == 13 || tile14State == 14 || tile14State == 15)) {
                if ((tile15State == 13 || tile15State == 14 || tile15State == 15)) {
                    lightFive.setBackgroundResource(R.drawable.btn_moz);
                } else {
                    lightFive.setBackgroundResource(R.drawable.large_of_bulb);
                }
            } else {
                lightFive.setBackgroundResource(R.drawable.large_of_bulb);
            }
        } else {
            lightFive.setBackgroundResource(R.drawable.large_of_bulb);
        }
        // The same fifteen tests again, nested, so the win effects below run only when every row
        // matches at once.
        if ((tile1State == 1 || tile1State == 2 || tile1State == 3)) {
            if ((tile2State == 1 || tile2State == 2 || tile2State == 3)) {
                if ((tile3State == 1 || tile3State == 2 || tile3State == 3)) {
                    if ((tile4State == 4 || tile4State == 5 || tile4State == 6)) {
                        if ((tile5State == 4 || tile5State == 5 || tile5State == 6)) {
                            if ((tile6State == 4 || tile6State == 5 || tile6State == 6)) {
                                if ((tile7State == 7 || tile7State == 8 || tile7State == 9)) {
                                    if ((tile8State == 7 || tile8State == 8 || tile8State == 9)) {
                                        if ((tile9State == 7 || tile9State == 8 || tile9State == 9)) {
                                            if ((tile10State == 10 || tile10State == 11 || tile10State == 12)) {
                                                if ((tile11State == 10 || tile11State == 11 || tile11State == 12)) {
                                                    if ((tile12State == 10 || tile12State == 11 || tile12State == 12)) {
                                                        if ((tile13State == 13 || tile13State == 14 || tile13State == 15)) {
                                                            if ((tile14State == 13 || tile14State == 14 || tile14State == 15)) {
                                                                if ((tile15State == 13 || tile15State == 14 || tile15State == 15)) {
                                                                    // Solve sound, played only when the "dang"
                                                                    // preference is true; it defaults to true when
                                                                    // missing.
                                                                    soundEnabled = soundPrefs.getBoolean("dang", true);
                                                                    if (soundEnabled) {
                                                                        soundPool.play(hammerSound, 1.0F, 1.0F, 0, 0, 1.0F);
                                                                    }
                                                                    // Vibrates for 400 ms only when "activity_setting"
                                                                    // is set; it defaults to false.
                                                                    Boolean vibrateReuquire = PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false);
                                                                    if (vibrateReuquire) {
                                                                        vibrator.vibrate(400);
                                                                    }
                                                                    // Fades the opened background in from fully
                                                                    // transparent to fully opaque over 1500 ms.
                                                                    AlphaAnimation animationop = new AlphaAnimation(0.0f, 1.0f);
                                                                    FadeAnimationHelper.applyFadeTiming(animationop, 1500);
                                                                    resultLayout.setBackgroundResource(R.drawable.opened_qf);
                                                                    resultLayout.startAnimation(animationop);
                                                                    // finishLevel already calls disableClicks itself, so
                                                                    // the rotators are locked before any further click
                                                                    // can change the tiles.
                                                                    finishLevel();
                                                                    disableClicks();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Each rotator turns the four tiles around it by one step.
    @Override
    public void onClick(View view) {
        // Plays for every click that reaches this listener, and only the rotators are registered.
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(tileSound, 1.0F, 1.0F, 0, 0, 1.0F);
        }
        // Rotator 1 covers tiles 1, 2, 4 and 5, moving them 1→2→5→4→1. Example: numbers 1, 2, 4, 5
        // become tile1=4, tile2=1, tile4=5, tile5=2, and four clicks bring the block back to its
        // start.
        if (view == rotator1) {
            // Java evaluates the start angle before the assignment in the second argument, so the
            // animation runs from the old angle to old+90, pivoting on the view's centre in
            // pixels. Example: at 270 it animates 270→360.
            RotateAnimation rotate = new RotateAnimation(rotator1Angle, rotator1Angle = rotator1Angle + 90, rotator1.getWidth() / 2, rotator1.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotate, 0L, true);
            rotator1.startAnimation(rotate);
            // Wraps the stored angle, so 360 becomes 0 and the next turn starts from 0 again.
            rotator1Angle %= 360;
            // Here the snapshot comes after the animation start; only the fact that it comes
            // before the first setBackground matters.
            cacheTiles();
            // Backgrounds move in the same pattern as the numbers, so each picture stays with its
            // number.
            tile1Button.setBackground(tile4Background);
            tile2Button.setBackground(tile1Background);
            tile4Button.setBackground(tile5Background);
            tile5Button.setBackground(tile2Background);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile4Value, tile1Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile1Value, tile2Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile5Value, tile4Button);
            tile5Button.setText(new StringBuilder("").append(tile2Value).toString());
            // Re-checks every row after each turn; one turn can change two rows.
            updateLights();
        }
        // Rotator 2 covers tiles 2, 3, 5 and 6, moving them 2→3→6→5→2.
        if (view == rotator2) {
            cacheTiles();
            RotateAnimation rotate = new RotateAnimation(rotator2Angle, rotator2Angle = rotator2Angle + 90, rotator2.getWidth() / 2, rotator2.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotate, 0L, true);
            rotator2.startAnimation(rotate);
            rotator2Angle %= 360;
            tile2Button.setBackground(tile5Background);
            tile3Button.setBackground(tile2Background);
            tile5Button.setBackground(tile6Background);
            tile6Button.setBackground(tile3Background);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile5Value, tile2Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile2Value, tile3Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile6Value, tile5Button);
            tile6Button.setText(new StringBuilder("").append(tile3Value).toString());
            updateLights();
        }
        // Rotator 3 covers tiles 4, 5, 7 and 8, moving them 4→5→8→7→4.
        if (view == rotator3) {
            cacheTiles();
            RotateAnimation rotate = new RotateAnimation(rotator3Angle, rotator3Angle = rotator3Angle + 90, rotator3.getWidth() / 2, rotator3.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotate, 0L, true);
            rotator3.startAnimation(rotate);
            rotator3Angle %= 360;
            tile4Button.setBackground(tile7Background);
            tile5Button.setBackground(tile4Background);
            tile7Button.setBackground(tile8Background);
            tile8Button.setBackground(tile5Background);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile7Value, tile4Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile4Value, tile5Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile8Value, tile7Button);
            tile8Button.setText(new StringBuilder("").append(tile5Value).toString());
            updateLights();
        }
        // Rotator 4 covers tiles 5, 6, 8 and 9; tile 5 belongs to rotators 1 to 4.
        if (view == rotator4) {
            cacheTiles();
            RotateAnimation rotate = new RotateAnimation(rotator4Angle, rotator4Angle = rotator4Angle + 90, rotator4.getWidth() / 2, rotator4.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotate, 0L, true);
            rotator4.startAnimation(rotate);
            rotator4Angle %= 360;
            tile5Button.setBackground(tile8Background);
            tile6Button.setBackground(tile5Background);
            tile8Button.setBackground(tile9Background);
            tile9Button.setBackground(tile6Background);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile8Value, tile5Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile5Value, tile6Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile9Value, tile8Button);
            tile9Button.setText(new StringBuilder("").append(tile6Value).toString());
            updateLights();
        }
        // Rotator 5 covers tiles 7, 8, 10 and 11, moving them 7→8→11→10→7.
        if (view == rotator5) {
            cacheTiles();
            RotateAnimation rotate = new RotateAnimation(rotator5Angle, rotator5Angle = rotator5Angle + 90, rotator5.getWidth() / 2, rotator5.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotate, 0L, true);
            rotator5.startAnimation(rotate);
            rotator5Angle %= 360;
            tile7Button.setBackground(tile10Background);
            tile8Button.setBackground(tile7Background);
            tile10Button.setBackground(tile11Background);
            tile11Button.setBackground(tile8Background);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile10Value, tile7Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile7Value, tile8Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile11Value, tile10Button);
            tile11Button.setText(new StringBuilder("").append(tile8Value).toString());
            updateLights();
        }
        // Rotator 6 covers tiles 8, 9, 11 and 12; tile 8 belongs to rotators 3 to 6.
        if (view == rotator6) {
            cacheTiles();
            RotateAnimation rotate = new RotateAnimation(rotator6Angle, rotator6Angle = rotator6Angle + 90, rotator6.getWidth() / 2, rotator6.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotate, 0L, true);
            rotator6.startAnimation(rotate);
            rotator6Angle %= 360;
            tile8Button.setBackground(tile11Background);
            tile9Button.setBackground(tile8Background);
            tile11Button.setBackground(tile12Background);
            tile12Button.setBackground(tile9Background);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile11Value, tile8Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile8Value, tile9Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile12Value, tile11Button);
            tile12Button.setText(new StringBuilder("").append(tile9Value).toString());
            updateLights();
        }
        // Rotator 7 covers tiles 10, 11, 13 and 14, moving them 10→11→14→13→10.
        if (view == rotator7) {
            cacheTiles();
            RotateAnimation rotate = new RotateAnimation(rotator7Angle, rotator7Angle = rotator7Angle + 90, rotator7.getWidth() / 2, rotator7.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotate, 0L, true);
            rotator7.startAnimation(rotate);
            rotator7Angle %= 360;
            tile10Button.setBackground(tile13Background);
            tile11Button.setBackground(tile10Background);
            tile13Button.setBackground(tile14Background);
            tile14Button.setBackground(tile11Background);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile13Value, tile10Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile10Value, tile11Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile14Value, tile13Button);
            tile14Button.setText(new StringBuilder("").append(tile11Value).toString());
            updateLights();
        }
        // Rotator 8 covers tiles 11, 12, 14 and 15; tile 11 belongs to rotators 5 to 8.
        if (view == rotator8) {
            cacheTiles();
            RotateAnimation rotate = new RotateAnimation(rotator8Angle, rotator8Angle = rotator8Angle + 90, rotator8.getWidth() / 2, rotator8.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotate, 0L, true);
            rotator8.startAnimation(rotate);
            rotator8Angle %= 360;
            tile11Button.setBackground(tile14Background);
            tile12Button.setBackground(tile11Background);
            tile14Button.setBackground(tile15Background);
            tile15Button.setBackground(tile12Background);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile14Value, tile11Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile11Value, tile12Button);
            ButtonTextWriter.appendAndSetText(new StringBuilder(""), tile15Value, tile14Button);
            tile15Button.setText(new StringBuilder("").append(tile12Value).toString());
            updateLights();
        }
    }

    /**
     * Binds the views, starts the ad loads, reads preferences and sounds, and wires every button;
     * rotators go to onClick, and the other buttons get lambdas.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev90);
        hintOneButton = (Button) findViewById(R.id.hint1);
        hintTwoButton = (Button) findViewById(R.id.hint22);
        resultLayout = (LinearLayout) findViewById(R.id.qflaka);
        levelTitle = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        hammerButton = (Button) findViewById(R.id.hammer);
        // The video button stays disabled until the second hint's reward enables it.
        youtubeButton.setEnabled(false);
        menuButton = (Button) findViewById(R.id.hint);
        tile1Button = (Button) findViewById(R.id.imggg1);
        tile2Button = (Button) findViewById(R.id.imggg2);
        tile3Button = (Button) findViewById(R.id.imggg3);
        tile4Button = (Button) findViewById(R.id.imggg4);
        tile5Button = (Button) findViewById(R.id.imggg5);
        tile6Button = (Button) findViewById(R.id.imggg6);
        tile7Button = (Button) findViewById(R.id.imggg7);
        tile8Button = (Button) findViewById(R.id.imggg8);
        tile9Button = (Button) findViewById(R.id.imggg9);
        tile10Button = (Button) findViewById(R.id.imggg10);
        tile11Button = (Button) findViewById(R.id.imggg11);
        tile12Button = (Button) findViewById(R.id.imggg12);
        tile13Button = (Button) findViewById(R.id.imggg13);
        tile14Button = (Button) findViewById(R.id.imggg14);
        tile15Button = (Button) findViewById(R.id.imggg15);
        rotator1 = (ImageView) findViewById(R.id.bch1);
        rotator2 = (ImageView) findViewById(R.id.bch2);
        rotator3 = (ImageView) findViewById(R.id.bch3);
        rotator4 = (ImageView) findViewById(R.id.bch4);
        rotator5 = (ImageView) findViewById(R.id.bch5);
        rotator6 = (ImageView) findViewById(R.id.bch6);
        rotator7 = (ImageView) findViewById(R.id.bch7);
        rotator8 = (ImageView) findViewById(R.id.bch8);
        rotator1.setOnClickListener(this);
        rotator2.setOnClickListener(this);
        rotator3.setOnClickListener(this);
        rotator4.setOnClickListener(this);
        rotator5.setOnClickListener(this);
        rotator6.setOnClickListener(this);
        rotator7.setOnClickListener(this);
        rotator8.setOnClickListener(this);
        lightOne = (ImageView) findViewById(R.id.light1);
        lightTwo = (ImageView) findViewById(R.id.light2);
        lightThree = (ImageView) findViewById(R.id.light3);
        lightFour = (ImageView) findViewById(R.id.light4);
        lightFive = (ImageView) findViewById(R.id.light5);
        // Ad initialization is followed by separate requests for the rewarded ad, the interstitial
        // and the banner; the two load callbacks receive this activity.
        MobileAds.initialize(Levela90.this, new NoOpCallback1());
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest3 = builder.build();
        RewardedAd.load(Levela90.this, getString(R.string.reward_hammer), adRequest3, new Levela90RewardLoader(this));
        AdRequest.Builder builder2 = new AdRequest.Builder();
        AdRequest adRequest2 = builder2.build();
        InterstitialAd.load(this, getString(R.string.InterID), adRequest2, new InterstitialLoadCallback02(this));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder builder3 = new AdRequest.Builder();
        AdRequest adRequest4 = builder3.build();
        mAdView.loadAd(adRequest4);
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le90);
        // Restores whether this level was completed before, which decides whether finishLevel
        // writes "fthw".
        completedFlag = prefs1.getInt("ggg90", 0);
        // Built here so that onDestroy can always cancel it, even if the level never finishes.
        timer = new LevelTimer();
        // Sound pool built with sonification usage and content type; hintText is handed over
        // together with View.INVISIBLE.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);
        // Only these three load results are kept; the other loaded clips are never played from
        // this screen.
        hammerSound = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSound = soundPool.load(this, R.raw.woda, 1);
        tileSound = soundPool.load(this, R.raw.metal_s, 1);

        soundPool.load(this, R.raw.jk, 1);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Missing "skp" means no hammers; the count is shown on the hammer button itself.
        hammerCount = prefs.getInt("skp",0);
        ButtonTextWriter.appendAndSetText(new StringBuilder(""), hammerCount, hammerButton);

        // Leaves the level for MainActivity; since back presses are ignored, this is the normal
        // way out.
        menuButton.setOnClickListener(v -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(clickSound, 1.0F, 1.0F, 0, 0, 1.0F);
            }
            Intent intentLevel = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intentLevel);
            this.finish();
        });
        // With at least one hammer this solves the level outright; with none it offers a rewarded
        // ad to get hammers.
        hammerButton.setOnClickListener(v -> {
            if (hammerCount >= 1) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(hammerSound, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                // Decremented before finishLevel so that the reduced count is the one saved under
                // "skp".
                hammerCount--;
                ButtonTextWriter.appendAndSetText(new StringBuilder(""), hammerCount, hammerButton);
                // Starts the two-second timer; hammerUsed is set just after, still well before
                // onFinish reads it.
                finishLevel();
                resultLayout.setBackgroundResource(R.drawable.opened_qf);
                hammerUsed=1;
            } else if (hammerCount <= 0) {
                dialog = new Dialog(Levela90.this);
                dialog.setContentView(R.layout.dialog_skip);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);
                dialog.show();
                // Refill path: the reward replaces the count with the reward amount rather than
                // adding to it, so an amount of 1 always leaves exactly 1 hammer.
                bale.setOnClickListener(v1 -> {
                    // Ad
                    new Handler().postDelayed(() -> {
                        if (rewardedAd != null) {
                            rewardedAd.show(Levela90.this, rewardItem -> {

                                // Editor is given "skp" here and then handed to
                                // UiLogHelper.updateCounterButton with the new count and the
                                // hammer button.
                                hammerCount = rewardItem.getAmount();
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                editor.putInt("skp", hammerCount);
                                UiLogHelper.updateCounterButton(new StringBuilder(""), hammerCount, hammerButton, editor);
                                dialog.dismiss();
                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                            });
                        }

                    }, 500);
                    // Ad
                    if (rewardedAd != null) {
                        rewardedAd.show(Levela90.this, rewardItem -> {

                            hammerCount = rewardItem.getAmount();
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                            editor.putInt("skp", hammerCount);
                            UiLogHelper.updateCounterButton(new StringBuilder(""), hammerCount, hammerButton, editor);
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                        });
                        rewardedAd = null;
                    }
                });
                // Closes the offer without changing the count.
                naxer.setOnClickListener(v12 -> dialog.dismiss());

            }
        });
        // Reveals the first hint at once and swaps to the second hint button; the interstitial, if
        // loaded, shows 500 ms later.
        hintOneButton.setOnClickListener(v -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(clickSound, 1.0F, 1.0F, 0, 0, 1.0F);
            }
            // Runs after the immediate reveal below, so the hint is shown whether or not an ad is
            // loaded; this block sets the same state again.
            new Handler().postDelayed(() -> {
                if (interstitialAd != null) {
                    interstitialAd.show(Levela90.this);
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(R.string.l90a);
                    hintOneButton.setVisibility(View.GONE);
                    hintOneButton.setEnabled(false);
                    hintTwoButton.setEnabled(true);
                    hintTwoButton.setVisibility(View.VISIBLE);
                } else {
                    Log.e("Ad pending", "");
                }
            }, 500);

            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.l90a);
            hintOneButton.setVisibility(View.GONE);
            hintOneButton.setEnabled(false);
            hintTwoButton.setEnabled(true);
            hintTwoButton.setVisibility(View.VISIBLE);
        });
        // Second hint sits behind a rewarded ad chosen in a non-cancellable-by-touch dialog.
        hintTwoButton.setOnClickListener(v -> {
            dialog = new Dialog(Levela90.this);
            dialog.setContentView(R.layout.dialog_skip_hint);
            dialog.setCanceledOnTouchOutside(false);
            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);
            dialog.show();
            // Reward is checked 500 ms after the tap; with no ad loaded, only a toast appears and
            // the dialog stays open.
            bale.setOnClickListener(v1 -> {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSound, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                // Ad
                new Handler().postDelayed(() -> {
                    if (rewardedAd != null) {
                        rewardedAd.show(Levela90.this, rewardItem -> {
                            // On reward, the fuller hint replaces the first one, this button stops
                            // responding, and the video button is switched on with its active
                            // background.
                            hintText.setText(R.string.l90b);
                            hintTwoButton.setClickable(false);
                            youtubeButton.setEnabled(true);
                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                            rewardItem.getAmount();
                            dialog.dismiss();
                        });
                    } else {
                        Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                    }
                }, 500);

            });
            // Closes the dialog without showing an ad or giving a hint.
            naxer.setOnClickListener(v12 -> dialog.dismiss());
        });
        // Opens videoUrl in an external viewer, showing an interstitial first when one is loaded.
        youtubeButton.setOnClickListener(v -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(clickSound, 1.0F, 1.0F, 0, 0, 1.0F);
            }
            // Ad
            new Handler().postDelayed(() -> {
                if (interstitialAd != null) {
                    interstitialAd.show(Levela90.this);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                } else {
                    Log.e("Ad pending", "");
                }

            }, 500);
            // With no interstitial the video opens at once; the delayed block above then only
            // logs.
            if (interstitialAd == null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                Log.i("Video", "Video Playing....");
            }
        });
    }
    /**
     * Address handed to ACTION_VIEW by the video button.
     */
    public String videoUrl = "https://youtube.com/shorts/example0001";



    /**
     * Back presses do nothing, so the screen is left only through the menu button or the closing
     * dialog.
     */
    @Override
    public final void onBackPressed() {

    }

    /**
     * Cancelling the timer stops onFinish from building a dialog for a destroyed activity; the
     * sound pool is released because it is not reused after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        soundPool.release();
    }

    /**
     * Makes every interactive view unclickable once the level is resolved, so no rotation, hint or
     * hammer can happen during the two-second wait.
     */
    public final void disableClicks() {
        menuButton.setClickable(false);
        hintOneButton.setClickable(false);
        hintTwoButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        rotator1.setClickable(false);
        rotator2.setClickable(false);
        rotator3.setClickable(false);
        rotator4.setClickable(false);
        rotator5.setClickable(false);
        rotator6.setClickable(false);
        rotator7.setClickable(false);
        rotator8.setClickable(false);
    }

    /**
     * Shared end of a solve and of a hammer: locks the screen, records progress and hammer count,
     * then starts the countdown to the dialog.
     */
    public final void finishLevel() {
        disableClicks();
        // Only on the first completion is 90 written under "fthw"; replays leave that stored value
        // untouched.
        if (completedFlag == 0) {
            savedValue = 90;
            SharedPreferences sharPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sharPref.edit();
            editor.putInt("fthw", savedValue);
            editor.apply();
        }
        // Set and stored under "ggg90" on every call, so later visits see the level as done.
        completedFlag = 1;
        SharedPreferences sharPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sharPref.edit();
        editor.putInt("ggg90", completedFlag);
        editor.apply();

        SharedPreferences prefsCoins = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editorCoins = prefsCoins.edit();
        // Saves the in-memory hammer count, which on the hammer path has already been decremented.
        editorCoins.putInt("skp", hammerCount);
        editorCoins.apply();
        // Started last, after every preference write has been queued with apply.
        timer.start();
    }

    /**
     * Passes the incoming context through LocaleWrapper.wrap, so this activity resolves its
     * resources against the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

}
