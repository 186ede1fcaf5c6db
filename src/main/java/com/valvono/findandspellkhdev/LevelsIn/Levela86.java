/*
 * Runs one five-slot picture puzzle level. Tapping any of five option images cycles the matching
 * slot image through four pictures. When all five slots match a fixed answer, the level is
 * recorded as solved and, two seconds later, a dialog offers Levela87 or MainActivity. onCreate
 * finds the views, sets the listeners, loads sounds and ads, and reads the saved hammer count and
 * solved state from default shared preferences. A solve comes either from checkWin after a tap or
 * from spending a hammer; both call completeLevel, which saves progress and starts
 * SkipDialogTimer, whose onFinish reads skipType to pick the dialog.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.Levela86RewardLoader;
import app.ads.InterstitialLoadCallback05;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;

/**
 * The activity itself handles the five option taps; every other button gets its own anonymous
 * listener in onCreate.
 */
public class Levela86 extends AppCompatActivity implements View.OnClickListener {
    public SoundPool soundPool;
    public SharedPreferences defaultPrefs;
    public Vibrator vibrator;
    public SharedPreferences settingsPrefs;
    /**
     * Becomes 1 once this level has been solved and is stored under "ggg86"; completeLevel uses a
     * value of 0 to spot a first solve.
     */
    public int solvedFlag;
    /**
     * Set to 86 and saved under "fthw", but only on a first solve.
     */
    public int fthwValue;
    /**
     * Hammers owned, loaded from "skp"; spending one solves the level without matching the slots.
     */
    public int hammerCount;
    /**
     * Stays 0 for a solve by matching and is set to 1 for a hammer solve; SkipDialogTimer.onFinish
     * reads it to choose the dialog layout.
     */
    public int skipType;
    /**
     * Shared by the hammer dialog and the end-of-level dialog; building either one replaces the
     * reference.
     */
    public Dialog dialog;
    public TextView levelTitleView;
    public int clickSoundId, hintSoundId, winSoundId, tileSoundId;
    public SharedPreferences levelPrefs;
    public RewardedAd rewardedAd;
    /**
     * Mirrors skipType into the "edFs86" key when the end dialog is built.
     */
    public int levelFlag = 0;
    public SkipDialogTimer skipTimer;
    public Button hammerButton;
    public Button menuButton, hint1Button, hint2Button, youtubeButton;
    public LinearLayout qflakaLayout;
    public String videoUrl = "https://youtube.com/shorts/aoa0h7Z_fzA";
    /**
     * Filled with four entries in onCreate; the shown code reads only its size, as the bound in
     * onClick.
     */
    public ArrayList<String> hintList = new ArrayList<>();
    public InterstitialAd interstitialAd;
    public Boolean soundEnabled;
    public TextView hintTextView;
    public ImageView slotImage1;
    public ImageView slotImage2;
    public ImageView slotImage3;
    public ImageView slotImage4;
    public ImageView slotImage5;
    public ImageView optionImage1;
    public ImageView optionImage2;
    public ImageView optionImage3;
    public ImageView optionImage4;
    public ImageView optionImage5;
    /**
     * Current picture index of each slot, kept in 0 to 3 and mapped to br1 to br4 by the refresh
     * methods. The starting values 0, 3, 2, 1, 3 differ from the answer in checkWin, so the level
     * never starts solved.
     */
    public int slot1Index = 0;
    public int slot2Index = 3;
    public int slot3Index = 2;
    public int slot4Index = 1;
    public int slot5Index = 3;
    /**
     * Set on the first full match, so the win sound, animation and completeLevel run once even
     * though checkWin is called several times per tap.
     */
    private boolean winHandled;


    /**
     * Each option image advances its own slot by one and wraps after 3, so a slot cycles 0, 1, 2,
     * 3, 0. With hintList holding four entries, the size check passes for every index from 0 to 3,
     * and the next check turns 4 back into 0. Example: slot 2 starts at 3, and one tap makes it 4
     * and then 0, which is its answer.
     */
    @Override
    public void onClick(View view) {
        // "dang" is read again on every tap, so a settings change applies at once; a missing key
        // means sound on.
        soundEnabled = settingsPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(tileSoundId, 1, 1, 0, 0, 1);
        }

        if (view == optionImage1) {

            if (slot1Index <= hintList.size()) {
                slot1Index = slot1Index + 1;
                checkWin();

            }
            // Wraps 4 back to 0, so after this block the index stays within the four cases
            // refreshSlot1Image handles.
            if (slot1Index > 3) {
                slot1Index = 0;
                checkWin();
            }

            refreshSlot1Image();
            // This last checkWin sees both the increment and the wrap. Earlier calls in the same
            // branch can see an in-between 4, which matches no answer.
            checkWin();

        }

        if (view == optionImage2) {
            if (slot2Index <= hintList.size()) {
                slot2Index = slot2Index + 1;
                checkWin();
            }
            if (slot2Index > 3) {
                slot2Index = 0;
                checkWin();
            }
            refreshSlot2Image();
            checkWin();

        }
        if (view == optionImage3) {
            if (slot3Index <= hintList.size()) {
                // Here checkWin runs before the increment, so only the call after
                // refreshSlot3Image sees the new value.
                checkWin();
                slot3Index = slot3Index + 1;
            }
            if (slot3Index > 3) {
                slot3Index = 0;
                checkWin();
            }
            refreshSlot3Image();
            checkWin();

        }
        if (view == optionImage4) {
            if (slot4Index <= hintList.size()) {
                slot4Index = slot4Index + 1;
                checkWin();
            }
            if (slot4Index > 3) {
                slot4Index = 0;
                checkWin();
            }
            refreshSlot4Image();
            checkWin();
        }
        if (view == optionImage5) {
            if (slot5Index <= hintList.size()) {
                slot5Index = slot5Index + 1;
                checkWin();
            }
            if (slot5Index > 3) {
                slot5Index = 0;
                checkWin();
            }
            refreshSlot5Image();
            checkWin();
        }

    }


    /**
     * Compares all five indices with the fixed answer 2, 0, 3, 0, 1. From the starting values 0,
     * 3, 2, 1, 3, the fewest taps are two, one, one, three and two on options one to five. For
     * example, slot 4 goes 1, 2, 3, 0.
     */
    public final void checkWin() {
        int correctSlot1Index = 2;
        int correctSlot2Index = 0;
        int correctSlot3Index = 3;
        int correctSlot4Index = 0;
        int correctSlot5Index = 1;

        if (!winHandled && slot1Index == correctSlot1Index &&
                slot2Index == correctSlot2Index &&
                slot3Index == correctSlot3Index &&
                slot4Index == correctSlot4Index &&
                slot5Index == correctSlot5Index) {
            winHandled = true;
            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(winSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration is opt-in: "activity_setting" defaults to false, unlike the sound flag.
            boolean vibrate = PrefsHelper.getBoolean(defaultPrefs, "activity_setting", false);
            if (vibrate) {
                vibrator.vibrate(400);
            }
            // Fades qflakaLayout in from fully transparent while its background switches to
            // opened_qf; the 1500 is passed to FadeAnimationHelper for the timing.
            AlphaAnimation animAlpha = new AlphaAnimation(0, 1);
            FadeAnimationHelper.applyFadeTiming(animAlpha, 1500);
            qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
            qflakaLayout.startAnimation(animAlpha);
            completeLevel();
            lockAllButtons();

        }

    }

    /**
     * The views must be found before the refresh and listener calls use them. settingsPrefs and
     * soundPool are assigned further down, which works because they are first read in click
     * handlers, and those run only after onCreate returns.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev86);


        hint1Button = (Button) findViewById(R.id.hint1);
        hint2Button = (Button) findViewById(R.id.hint22);
        qflakaLayout = (LinearLayout) findViewById(R.id.qflaka);
        levelTitleView = (TextView) findViewById(R.id.level_title2);
        hintTextView = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        hammerButton = (Button) findViewById(R.id.hammer);
        // Starts disabled; the hint2Button handler enables it, so the video can be reached only
        // after both hints.
        youtubeButton.setEnabled(false);
        menuButton = (Button) findViewById(R.id.hint);
        slotImage1 = (ImageView) findViewById(R.id.btns1);
        slotImage2 = (ImageView) findViewById(R.id.btns2);
        slotImage3 = (ImageView) findViewById(R.id.btns3);
        slotImage4 = (ImageView) findViewById(R.id.btns4);
        slotImage5 = (ImageView) findViewById(R.id.btns5);
        optionImage1 = (ImageView) findViewById(R.id.bn1);
        optionImage2 = (ImageView) findViewById(R.id.bn2);
        optionImage3 = (ImageView) findViewById(R.id.bn3);
        optionImage4 = (ImageView) findViewById(R.id.bn4);
        optionImage5 = (ImageView) findViewById(R.id.bn5);

        optionImage1.setOnClickListener(this);
        optionImage2.setOnClickListener(this);
        optionImage3.setOnClickListener(this);
        optionImage4.setOnClickListener(this);
        optionImage5.setOnClickListener(this);
        refreshSlot1Image();
        refreshSlot2Image();
        refreshSlot3Image();
        refreshSlot4Image();
        refreshSlot5Image();

        // Four entries make hintList.size() equal 4, the bound the option taps compare against.
        hintList.add(" ");
        hintList.add(" ");
        hintList.add(" ");
        hintList.add(" ");


        // The ad SDK is initialised before the rewarded and interstitial loads. Each load reports
        // through a callback object given this activity, and every show path below checks its
        // field for null first.
        MobileAds.initialize(Levela86.this, new NoOpCallback1());

        AdRequest adRequest3 = new AdRequest.Builder().build();
        RewardedAd.load(Levela86.this, getString(R.string.reward_hammer), adRequest3, new Levela86RewardLoader(this));

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(Levela86.this, getString(R.string.InterID), adRequest, new InterstitialLoadCallback05(this));

        AdView adView2 = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView2.loadAd(adRequest2);

        // Both fields point at the same default preferences; one is used for the sound flag and
        // the other for the vibration flag.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences quiz = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitleView.setText(R.string.le86);

        // Retrieve the value of "ggg86" or use a default value of 0 if not found
        solvedFlag = quiz.getInt("ggg86", 0);

        //code skip dialog timer
        skipTimer = new SkipDialogTimer();
        // The pool is built by a helper that is given the value 2 and sonification audio
        // attributes; the attribute helper is also handed hintTextView and View.INVISIBLE.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintTextView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        // The ids kept here are the ones later passed to soundPool.play. SoundPool loads
        // asynchronously, so a play issued before loading finishes may be silent.
        hintSoundId = soundPool.load(this, R.raw.key_sound, 1);
        winSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        tileSoundId = soundPool.load(this, R.raw.jk, 1);
        // The hammer count is kept under "skp", defaulting to 0, and is written onto hammerButton
        // through ButtonTextWriter.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        // Returns to MainActivity and finishes this activity, so the level is not left on the back
        // stack.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                Levela86.this.finish();

            }

        });

        // With at least one hammer, the level is solved at once; otherwise a dialog offers a
        // rewarded ad.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (hammerCount >= 1) {
                    soundEnabled = settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(winSoundId, 1, 1, 0, 0, 1);
                    }

                    // The count is lowered before completeLevel, so the "skp" value it saves
                    // already has this hammer removed.
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    completeLevel();
                    qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after completeLevel has started the timer, but the end dialog reads it
                    // only when the two-second timer finishes, so it still sees 1 and shows
                    // dialog_levelskip.
                    skipType = 1;

                } else if (hammerCount <= 0) {
                    dialog = new Dialog(Levela86.this);
                    dialog.setContentView(R.layout.dialog_skip);

                    dialog.setCanceledOnTouchOutside(false);
                    final View bale = (Button) dialog.findViewById(R.id.bale);
                    final View naxer = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();


                    // Tries to show the rewarded ad twice: at once, then after 500 ms. When an ad
                    // is loaded, the immediate show clears rewardedAd, so the delayed check finds
                    // null unless a new ad has been assigned within those 500 ms. With no ad,
                    // neither branch acts and the dialog stays open.
                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela86.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The reward amount replaces the count rather than
                                                // adding to it; on this path the old count was at
                                                // most 0.
                                                hammerCount = rewardItem.getAmount();

                                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor editor = prefs.edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();


                                            }
                                        });

                                    }
                                }
                            }, 500);
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela86.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = prefs.edit();
                                        // The new count is put into the editor, and the editor is
                                        // handed to UiLogHelper together with the count and
                                        // hammerButton.
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();


                                    }
                                });
                                // A rewarded ad object is shown once, so the reference is dropped
                                // right after show.
                                rewardedAd = null;

                            }
                        }
                    });


                    // Closes only the dialog and leaves the hammer count unchanged.
                    naxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }

            }
        });

        // The first hint is revealed at once, whatever the ad state. The delayed run shows the
        // interstitial if one is loaded and repeats the same view changes; if none is loaded, it
        // only logs.
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }


                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela86.this);
                            hintTextView.setVisibility(View.VISIBLE);
                            hintTextView.setText(R.string.l86a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);


                        } else {
                            Log.e("Ad pending", "");
                        }
                    }

                }, 500);
                hintTextView.setVisibility(View.VISIBLE);
                hintTextView.setText(R.string.l86a);
                // Hiding hint1Button and showing hint2Button makes the two hints a fixed sequence.
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);


            }

        });

        // Shows the second hint, stops further clicks on this button and unlocks the video button
        // that onCreate disabled.
        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }

                hintTextView.setText(R.string.l86b);
                hint2Button.setClickable(false);
                youtubeButton.setEnabled(true);
                youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                Toast.makeText(Levela86.this.getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();


            }
        });

        // With an interstitial loaded, the ad and the video both start after 500 ms. With none,
        // the check below opens the video straight away and the delayed run only logs.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) { soundPool.play(clickSoundId, 1, 1, 0, 0, 1); }
                new Handler().postDelayed(new Runnable() { public void run() {
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela86.this);
                        Levela86.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                        Log.i("Video", "Video Playing....");
                    } else {
                        Log.e("Ad pending", "");
                    } }
                }, 500);
                // Checked at click time, while the runnable above checks the field again 500 ms
                // later.
                if (interstitialAd == null) {
                    Levela86.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }


        });
    }
    /**
     * Stops clicks on every button and image once a solve is reached, so taps and hints cannot
     * change anything while the end dialog is pending. It uses setClickable(false), not
     * setEnabled, so the views keep their look.
     */
    public final void lockAllButtons() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        slotImage1.setClickable(false);
        slotImage2.setClickable(false);
        slotImage3.setClickable(false);
        slotImage4.setClickable(false);
        slotImage5.setClickable(false);
        optionImage1.setClickable(false);
        optionImage2.setClickable(false);
        optionImage3.setClickable(false);
        optionImage4.setClickable(false);
        optionImage5.setClickable(false);


    }


    /**
     * Maps index 0 to 3 onto br1 to br4; any other value leaves the picture as it is, which
     * onClick avoids by wrapping 4 to 0. The other four refresh methods do the same for their own
     * slot.
     */
    public final void refreshSlot1Image() {
        if (slot1Index == 0) slotImage1.setImageResource(R.drawable.br1);
        if (slot1Index == 1) slotImage1.setImageResource(R.drawable.br2);
        if (slot1Index == 2) slotImage1.setImageResource(R.drawable.br3);
        if (slot1Index == 3) slotImage1.setImageResource(R.drawable.br4);


    }


    public final void refreshSlot2Image() {

        if (slot2Index == 0) slotImage2.setImageResource(R.drawable.br1);
        if (slot2Index == 1) slotImage2.setImageResource(R.drawable.br2);
        if (slot2Index == 2) slotImage2.setImageResource(R.drawable.br3);
        if (slot2Index == 3) slotImage2.setImageResource(R.drawable.br4);

    }

    public final void refreshSlot3Image() {


        if (slot3Index == 0) slotImage3.setImageResource(R.drawable.br1);
        if (slot3Index == 1) slotImage3.setImageResource(R.drawable.br2);
        if (slot3Index == 2) slotImage3.setImageResource(R.drawable.br3);
        if (slot3Index == 3) slotImage3.setImageResource(R.drawable.br4);


    }

    public final void refreshSlot4Image() {

        if (slot4Index == 0) slotImage4.setImageResource(R.drawable.br1);
        if (slot4Index == 1) slotImage4.setImageResource(R.drawable.br2);
        if (slot4Index == 2) slotImage4.setImageResource(R.drawable.br3);
        if (slot4Index == 3) slotImage4.setImageResource(R.drawable.br4);

    }

    public final void refreshSlot5Image() {

        if (slot5Index == 0) slotImage5.setImageResource(R.drawable.br1);
        if (slot5Index == 1) slotImage5.setImageResource(R.drawable.br2);
        if (slot5Index == 2) slotImage5.setImageResource(R.drawable.br3);
        if (slot5Index == 3) slotImage5.setImageResource(R.drawable.br4);

    }

    /**
     * The shared end of both solve paths: it locks the screen, records progress and starts the
     * timer for the end dialog. Example: on a first solve solvedFlag is 0, so "fthw" becomes 86
     * and then "ggg86" becomes 1. A later solve reads 1 and leaves "fthw" untouched.
     */
    public final void completeLevel() {
        lockAllButtons();
        // new level
        if (solvedFlag == 0) {
            fthwValue = 86;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("fthw", fthwValue);
            editor.apply();
        }

        // Save solvedFlag
        solvedFlag = 1;
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads of the default preferences already see the new value.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("ggg86", solvedFlag);
        editor.apply();

        // save skip
        SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor3 = prefs3.edit();
        // Saves the hammer count, already lowered by one on the hammer path and unchanged after a
        // solve by matching.
        editor3.putInt("skp", hammerCount);
        editor3.apply();

        // Start the countdown
        skipTimer.start();


    }


    /**
     * Counts 2000 ms in 1000 ms ticks and does nothing on each tick, giving the win sound and
     * opening animation time before the end dialog appears.
     */
    public final class SkipDialogTimer extends CountDownTimer {
        public SkipDialogTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            // The layout follows skipType: dialog3 after a solve by matching, dialog_levelskip
            // after a hammer solve, with "edFs86" saved as 0 or 1 to match.
            dialog = new Dialog(Levela86.this);
            if (skipType == 0) {
                dialog.setContentView(R.layout.dialog3);
                levelFlag = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor2 = levelPrefs.edit();
                editor2.putInt("edFs86", levelFlag);
                editor2.apply();
            }
            if (skipType == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                levelFlag = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor2 = levelPrefs.edit();
                editor2.putInt("edFs86", levelFlag);
                editor2.apply();
            }
            // Neither an outside touch nor back can close it, so one of its two buttons must be
            // chosen.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            final View bale = (Button) dialog.findViewById(R.id.bale);
            final View naxer = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();


            // Moves on to Levela87. With an interstitial loaded, the ad, the next activity and
            // finish all run after 500 ms; with none, they run at once.
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela86.this);
                                Intent intent = new Intent(getApplicationContext(), Levela87.class);
                                startActivity(intent);
                                Levela86.this.finish();

                                dialog.dismiss();
                            }

                        }

                    }, 500);

                    if (interstitialAd == null) {
                        Intent intent = new Intent(getApplicationContext(), Levela87.class);
                        startActivity(intent);
                        Levela86.this.finish();

                        dialog.dismiss();
                    }
                }
            });
            // Goes to MainActivity instead and finishes this level.
            naxer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    Levela86.this.finish();
                    dialog.dismiss();
                }
            });
        }
    }


    /**
     * The base context is wrapped by LocaleWrapper before the activity uses it, so resources such
     * as the strings set here are resolved through the wrapper.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Left empty so the back key does nothing. The level is left through the menu button or the
     * dialog buttons.
     */
    @Override
    public final void onBackPressed() {

    }

    /**
     * Cancelling the timer keeps onFinish from building a dialog on a destroyed activity, and
     * releasing the pool frees the loaded sounds.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        skipTimer.cancel();
        soundPool.release();
    }

}
