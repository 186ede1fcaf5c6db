/*
 * Runs one puzzle level in which eight tile buttons must be held down in a fixed order, with three
 * read-only seek bars showing how far the sequence has gone. The level is solved either by
 * completing the sequence in onTouch or by spending a hammer from hammerButton; both paths go
 * through onLevelSolved. onLevelSolved saves progress to the default SharedPreferences and starts
 * LevelEndTimer, whose onFinish shows a result dialog leading to Levela86 or back to MainActivity.
 * Hints and hammers are granted through interstitial and rewarded ads, and the rewardedAd and
 * interstitialAd fields are null-checked before each show.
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
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.AdLoadCallback85;
import app.ads.NoOpCallback1;
import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.AdLoadNullCallback9;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The activity is its own touch listener for the eight tiles, so onTouch has to compare the View
 * argument against each tile field to tell which tile fired.
 */
public class Levela85 extends AppCompatActivity implements View.OnTouchListener {
    public Vibrator vibrator;
    public SharedPreferences vibrationPrefs,soundPrefs, levelPrefs;
    public LevelEndTimer finishTimer;
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public Dialog dialog;
    /**
     * hammerCount mirrors the "skp" preference, and levelSolved mirrors "ggg85". hammerUsed is 0
     * or 1 and is read later by LevelEndTimer to choose the result layout. levelSkipFlag is the
     * value written to "edFs85".
     */
    public int hammerCount, firstWinLevel, levelSolved, hammerUsed, levelSkipFlag, touchSoundId, solvedSoundId, clickSoundId;
    public String videoUrl;
    public Button menuButton, youtubeButton, hammerButton, hint1Button, hint2Button, tileButton1, tileButton2, tileButton3, tileButton4, tileButton5, tileButton6, tileButton7, tileButton8;
    public SeekBar progressBar1, progressBar2, progressBar3;
    public TextView hintText, levelTitle;
    public LinearLayout qflakaLayout;
    /**
     * Each stepNDone is a 0/1 flag that can only become 1 when step N-1 is already 1 (step1Done
     * needs nothing before it). resetSequence zeroes all seven at once.
     */
    public int step1Done, step2Done, step3Done, step4Done, step5Done, step6Done, step7Done;
    public SoundPool soundPool;
    public Boolean soundEnabled;


    /**
     * These defaults only hold until onCreate, which overwrites levelSolved from the "ggg85"
     * preference.
     */
    public Levela85() {
        levelSkipFlag = 0;
        levelSolved = 0;
        videoUrl = "https://video.example/shorts/level85";
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev85);
        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        qflakaLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);

        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);

        // Stays disabled until the second hint's rewarded ad pays out, which enables it and
        // changes its background.
        youtubeButton.setEnabled(false);

        menuButton = findViewById(R.id.hint);
        tileButton1 = findViewById(R.id.btnbb1);
        tileButton2 = findViewById(R.id.btnbb2);
        tileButton3 = findViewById(R.id.btnbb3);
        tileButton4 = findViewById(R.id.btnbb4);
        tileButton5 = findViewById(R.id.btnbb5);
        tileButton6 = findViewById(R.id.btnbb6);
        tileButton7 = findViewById(R.id.btnbb7);
        tileButton8 = findViewById(R.id.btnbb8);

        progressBar1 = findViewById(R.id.seekBa1);
        progressBar1.setMax(100);
        progressBar1.setProgress(0);

        progressBar2 = findViewById(R.id.seekBa2);
        progressBar2.setMax(100);
        progressBar2.setProgress(0);

        progressBar3 = findViewById(R.id.seekBa3);
        progressBar3.setMax(100);
        progressBar3.setProgress(0);

        // Disabling the bars stops the user from dragging them, so they only display values set in
        // onTouch and resetSequence.
        progressBar1.setEnabled(false);
        progressBar2.setEnabled(false);
        progressBar3.setEnabled(false);


        // Only the tiles use the touch listener; every other button in this screen uses a click
        // listener.
        tileButton1.setOnTouchListener(this);
        tileButton2.setOnTouchListener(this);
        tileButton3.setOnTouchListener(this);
        tileButton4.setOnTouchListener(this);
        tileButton5.setOnTouchListener(this);
        tileButton6.setOnTouchListener(this);
        tileButton7.setOnTouchListener(this);
        tileButton8.setOnTouchListener(this);

        MobileAds.initialize(this, new NoOpCallback1());

        // rewarded ad loading
        AdRequest rewardedHammerAdRequest = new AdRequest.Builder().build();
        // The rewardedAd field is not assigned anywhere in this class except being set to null, so
        // the hammer and hint2 dialogs test it for null before showing.
        RewardedAd.load(this, getString(R.string.reward_hammer), rewardedHammerAdRequest, new AdLoadNullCallback9(this));

        // interstitial ad loading
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        // interstitialAd is likewise only read here, and the hint1 and youtube handlers skip the
        // ad when it is still null.
        InterstitialAd.load(this, getString(R.string.InterID), interstitialAdRequest, new AdLoadCallback85(this));

        // banner bottom ads
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // Both fields point at the same default preferences; soundPrefs is queried for "dang"
        // (default true) and vibrationPrefs for "activity_setting" (default false).
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrationPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le85);

        // When this reads 1 the level was solved before, so onLevelSolved will not overwrite
        // "fthw" again.
        levelSolved = prefs.getInt("ggg85", 0);

        // A single timer instance is created here and started from onLevelSolved, so onDestroy can
        // cancel it.
        finishTimer = new LevelEndTimer();


        // hintText is passed with View.INVISIBLE here, and only hint1Button's handler sets it
        // VISIBLE later.
        AudioAttributes attributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);

        // Five sounds are loaded but only three stream ids are kept: solvedSoundId for solving and
        // using a hammer, clickSoundId for buttons, and touchSoundId for tile touches.
        soundPool = SoundAnimationUtils.createSoundPool(2, attributes);
        soundPool.load(this, R.raw.key_sound, 1);
        solvedSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        touchSoundId = soundPool.load(this, R.raw.chime, 1);


        // The hammer count is read from "skp" with a default of 0 and shown on hammerButton's
        // label.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);


        // Leaves the level for MainActivity and finishes this activity, so the level does not stay
        // on the back stack.
        menuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled)
                    soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // Spends one hammer to solve the level when at least one is held; otherwise it offers a
        // rewarded ad through a confirmation dialog.
        hammerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled)
                        soundPool.play(solvedSoundId, 1.0F, 1.0F, 0, 0, 1.0F);

                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    // onLevelSolved disables all buttons and starts the 2000 ms timer. Setting
                    // hammerUsed after that call still works because LevelEndTimer reads the flag
                    // only when it finishes, two seconds later on the same thread.
                    onLevelSolved();
                    qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
                    hammerUsed = 1;

                } else if (hammerCount <= 0) {

                    // The dialog is stored in the shared dialog field, so the reward listener
                    // below can dismiss it.
                    dialog = new Dialog(Levela85.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = dialog.findViewById(R.id.bale);
                    Button naxer = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // After a 500 ms delay the rewarded ad is shown only if rewardedAd is
                            // non-null at that moment; the code right after this posting runs
                            // immediately.
                            new android.os.Handler().postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            if (rewardedAd != null) {
                                                rewardedAd.show(Levela85.this, new OnUserEarnedRewardListener() {
                                                    @Override
                                                    public void onUserEarnedReward(RewardItem reward_hammer) {
                                                        // The count is replaced by the reward amount, not
                                                        // added to it; this branch is only reached with
                                                        // hammerCount at 0 or below, so the new count equals
                                                        // the reward.
                                                        hammerCount = reward_hammer.getAmount();
                                                        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                        editor1.putInt("skp", hammerCount);
                                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor1);
                                                        dialog.dismiss();
                                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        }
                                    },
                                    500);
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela85.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem reward_hammer) {
                                        hammerCount = reward_hammer.getAmount();
                                        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor1.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor1);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Clearing the field lets any later null check see that the ad has
                                // already been shown.
                                rewardedAd = null;
                            }

                        }
                    });
                    naxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });


        // Reveals the first hint text and swaps hint1Button for hint2Button, making the second
        // hint reachable.
        hint1Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled)
                    soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                // The posted runnable waits 500 ms and shows the interstitial only when it is
                // non-null; when it is null it only logs.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (interstitialAd != null) {
                                    interstitialAd.show(Levela85.this);
                                    hintText.setVisibility(View.VISIBLE);
                                    hintText.setText(R.string.l85a);
                                    hint1Button.setVisibility(View.GONE);
                                    hint1Button.setEnabled(false);
                                    hint2Button.setEnabled(true);
                                    hint2Button.setVisibility(View.VISIBLE);
                                } else {
                                    Log.e("Ad pending", "");
                                }
                            }
                        },
                        500);

                // These lines run right away on every click, so the first hint appears whether or
                // not an interstitial has loaded.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l85a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);

            }
        });
        // Asks for confirmation before showing a rewarded ad that unlocks the second hint and the
        // video button.
        hint2Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog = new Dialog(Levela85.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);
                dialog.show();
                // The reward listener is the only place that sets the l85b hint and enables
                // youtubeButton, so nothing is unlocked unless the reward is earned.
                bale.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled)
                            soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);

                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (rewardedAd != null) {
                                            rewardedAd.show(Levela85.this, new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(RewardItem reward) {
                                                    hintText.setText(R.string.l85b);
                                                    // Making hint2Button unclickable after the reward
                                                    // keeps the dialog from reopening for a hint already
                                                    // given.
                                                    hint2Button.setClickable(false);
                                                    youtubeButton.setEnabled(true);
                                                    youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                                    Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                                    reward.getAmount();
                                                    dialog.dismiss();
                                                }
                                            });
                                        } else {
                                            Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },
                                500);
                    }
                });
                naxer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Opens videoUrl with an ACTION_VIEW intent; the delayed runnable separately tries to show
        // an interstitial 500 ms later.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled)
                    soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);

                new android.os.Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (interstitialAd != null) {
                                    interstitialAd.show(Levela85.this);
                                    Intent viewIntent =
                                            new Intent("android.intent.action.VIEW",
                                                    Uri.parse(videoUrl));
                                    Log.i("Video", "Video Playing....");
                                } else {
                                    Log.e("Ad pending", "");
                                }
                            }
                        },
                        500);
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse(videoUrl));
                // startActivity runs on every click, independently of whether the interstitial
                // branch above ever runs.
                startActivity(viewIntent);
                Log.i("Video", "Video Playing....");
            }
        });

    }


    // Tiles must be held down in the order 6, 3, 4, 5, 1, 2, 7, 8;
    // a press out of order or releasing any tile resets the sequence.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Every touch event on a tile plays touchSoundId, including moves, not just presses and
        // releases.
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled)
            soundPool.play(touchSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
        // Tile 6 opens the sequence: a press with step1Done 0 sets it to 1 and puts progressBar3
        // at 50. Pressing it again while step1Done is already 1 resets everything.
        if (v == tileButton6) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                System.currentTimeMillis();

                // Events other than ACTION_DOWN and ACTION_UP, such as moves, match neither branch
                // and leave the step flags untouched.
                if (step1Done == 0) {
                    step1Done = 1;
                    progressBar3.setProgress(50);

                } else {
                    resetSequence();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                System.currentTimeMillis();
                resetSequence();
            }
        }
        // With step1Done at 1, a press on tile 3 sets step2Done and fills progressBar3 to 100. For
        // example, pressing 6 and then 3 leaves bar3 at 100 and bars 1 and 2 at 0.
        if (v == tileButton3) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                System.currentTimeMillis();

                if (step1Done == 1) {
                    step2Done = 1;
                    progressBar3.setProgress(100);
                } else {
                    resetSequence();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                System.currentTimeMillis();
                resetSequence();
            }
        }

        // progressBar1 goes to 50 before the check, so a wrong press briefly shows 50 before
        // resetSequence zeroes it again.
        if (v == tileButton4) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                System.currentTimeMillis();
                progressBar1.setProgress(50);
                if (step2Done == 1) {
                    step3Done = 1;
                } else {
                    resetSequence();
                }
                ;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                System.currentTimeMillis();
                resetSequence();
            }
        }
        // Tile 5 mirrors tile 4 for progressBar2, and it requires step3Done.
        if (v == tileButton5) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                System.currentTimeMillis();
                progressBar2.setProgress(50);
                if (step3Done == 1) {
                    step4Done = 1;
                } else {
                    resetSequence();
                }
                ;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                System.currentTimeMillis();
                resetSequence();
            }
        }
        // With step4Done set, bar1 goes from 50 to 100 in the same event. A wrong press also sets
        // 50 first, then resets to 0.
        if (v == tileButton1) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                System.currentTimeMillis();
                progressBar1.setProgress(50);
                if (step4Done == 1) {
                    step5Done = 1;
                    progressBar1.setProgress(100);
                } else {
                    resetSequence();
                }
                ;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                System.currentTimeMillis();
                resetSequence();
            }
        }
        // Tile 2 needs step5Done, and with it bar2 goes to 100.
        if (v == tileButton2) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                System.currentTimeMillis();
                progressBar2.setProgress(50);
                if (step5Done == 1) {
                    step6Done = 1;
                    progressBar2.setProgress(100);
                } else {
                    resetSequence();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                System.currentTimeMillis();
                resetSequence();
            }
        }
        // Tile 7 only sets step7Done; it moves no bar.
        if (v == tileButton7) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                System.currentTimeMillis();
                if (step6Done == 1) {
                    step7Done = 1;
                } else {
                    resetSequence();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                System.currentTimeMillis();
                resetSequence();
            }
        }
        // Tile 8 completes the level only when step7Done is 1. It fills all three bars, plays the
        // solved sound, optionally vibrates for 400 ms, and fades in the opened background over
        // 1500 ms.
        if (v == tileButton8) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                System.currentTimeMillis();
                if (step7Done == 1) {
                    progressBar1.setProgress(100);
                    progressBar2.setProgress(100);
                    progressBar3.setProgress(100);
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled)
                        soundPool.play(solvedSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                    // Vibration is off unless the "activity_setting" preference is true.
                    boolean switch_state = PrefsHelper.getBoolean(vibrationPrefs, "activity_setting", false);
                    if (switch_state) {
                        vibrator.vibrate(400);
                    }
                    AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                    FadeAnimationHelper.applyFadeTiming(fadeInAnimation, 1500L);
                    qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
                    qflakaLayout.startAnimation(fadeInAnimation);

                    // disableButtons removes the tile touch listeners, so no later release can
                    // call resetSequence and clear the filled bars.
                    onLevelSolved();
                    disableButtons();
                    return true;
                } else {
                    resetSequence();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                System.currentTimeMillis();
                resetSequence();
            }
        }
        // Returning true consumes every tile event, so the buttons' own touch and click handling
        // never runs for the tiles.
        return true;
    }

    /**
     * Turns off clicks on every button. Detaching the touch listeners is what actually stops the
     * tiles, because they react through onTouch, not through clicks.
     */
    public final void disableButtons() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        tileButton1.setClickable(false);
        tileButton2.setClickable(false);
        tileButton3.setClickable(false);
        tileButton6.setClickable(false);
        tileButton4.setClickable(false);
        tileButton5.setClickable(false);
        tileButton7.setClickable(false);
        tileButton8.setClickable(false);
        // After this, onTouch can no longer be reached for any tile.
        for (Button tile : new Button[]{tileButton1, tileButton2, tileButton3, tileButton4, tileButton5, tileButton6, tileButton7, tileButton8}) {
            tile.setOnTouchListener(null);
        }
    }

    /**
     * Returns the puzzle to its start: all seven step flags go to 0 and all bars to 0, so the next
     * valid press has to be tile 6 again.
     */
    public final void resetSequence() {
        step1Done = 0;
        step2Done = 0;
        step3Done = 0;
        step4Done = 0;
        step5Done = 0;
        step6Done = 0;
        step7Done = 0;
        progressBar1.setProgress(0);
        progressBar2.setProgress(0);
        progressBar3.setProgress(0);
    }


    /**
     * Runs before onCreate, so every resource lookup in this activity goes through the context
     * returned by LocaleWrapper.wrap.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Common finish path for the tile sequence and the hammer. It locks the UI, saves the results,
     * then starts the 2-second timer that shows the result dialog.
     */
    public final void onLevelSolved() {
        disableButtons();
        // "fthw" is set to 85 only on the first solve of this level, judged by the "ggg85" value
        // loaded in onCreate.
        if (levelSolved == 0) {
            firstWinLevel = 85;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", firstWinLevel);
            editor.apply();
        }
        levelSolved = 1;
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor2.putInt("ggg85", levelSolved);
        editor2.apply();

        // Saving "skp" here stores the count after a hammer was decremented; on a sequence solve
        // it rewrites the unchanged count.
        SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor3.putInt("skp", hammerCount);
        editor3.apply();
        // The result dialog appears 2000 ms later, in LevelEndTimer.onFinish.
        finishTimer.start();
    }

    /**
     * The back press is ignored. The level can only be left through menuButton or the result
     * dialog's buttons.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling prevents onFinish from firing after destruction and building a dialog for an
        // activity that is gone. The pool is released and nulled because it is no longer needed.
        finishTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    // Shows the level result dialog two seconds after the level is solved.
    public final class LevelEndTimer extends CountDownTimer {
        /**
         * Total duration is 2000 ms with ticks every 1000 ms; the ticks do nothing, so only the
         * finish matters.
         */
        public LevelEndTimer() {
            super(2000L, 1000L);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            // The result dialog reuses the shared dialog field, replacing any dialog stored there
            // earlier.
            dialog = new Dialog(Levela85.this);

            // hammerUsed picks the layout: 0 shows dialog3 and stores 0 under "edFs85", and 1
            // shows dialog_levelskip and stores 1. Both layouts are expected to contain bale and
            // naxer buttons.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                levelSkipFlag = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs85", levelSkipFlag);
                editor.apply();

            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                levelSkipFlag = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs85", levelSkipFlag);
                editor.apply();

            }

            // The dialog cannot be dismissed by an outside touch or by back, and onBackPressed is
            // empty too, so the two buttons are the only exits.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);
            dialog.show();
            // Moves on to Levela86 and finishes this level.
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getApplicationContext(), Levela86.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            // Returns to MainActivity instead of continuing to the next level.
            naxer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });


        }
    }
}
