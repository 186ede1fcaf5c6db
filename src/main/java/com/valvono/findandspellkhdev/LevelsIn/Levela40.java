/*
 * Runs a three-letter drag-and-drop level. Each letter view is dragged onto the target layout with
 * the same number, and each correct drop adds to solvedCount until checkCompletion sees all three
 * and calls completeLevel. completeLevel locks the controls, saves progress and the hammer count
 * to the default shared preferences, and starts FinishDialogTimer. Two seconds later that timer
 * shows a dialog that leads to the next level or to the main menu. Spending a hammer skips
 * straight to completeLevel, and shaking the device hides the three overlay buttons. The hint and
 * skip actions are tied to rewarded and interstitial ads that are requested in onCreate.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.AdLoadLogCallback6;
import app.ads.ButtonTextWriter;
import app.ads.NoOpCallback1;
import app.ads.OmicronRewardedLoader;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * All state lives in public fields shared by the anonymous listeners, the shake listener and the
 * inner timer. Only values written to preferences survive a new creation of the activity.
 */
public class Levela40 extends AppCompatActivity {

    /**
     * Bound to R.id.hint, but its click handler returns to MainActivity. Both completeLevel and
     * checkCompletion make it unclickable.
     */
    public Button menuButton;
    public Button hint1Button;
    public Button hint2Button;
    public Button youtubeButton;
    public TextView titleText;
    public TextView hintText;
    public LinearLayout target1Layout;
    public LinearLayout target2Layout;
    public LinearLayout target3Layout;
    public TextView letter1Text;
    public TextView letter2Text;
    public TextView letter3Text;
    public TextView slot1Text;
    public TextView slot2Text;
    public TextView slot3Text;
    /**
     * Its background changes to opened_qf when the level is solved or skipped by hammer.
     */
    public LinearLayout qflakaLayout;
    /**
     * The three overlay buttons are hidden and given animations by a strong enough shake.
     */
    public Button overlay1Button;
    public Button overlay2Button;
    public Button overlay3Button;
    /**
     * Built in onCreate and released in onDestroy; the ids below are the values returned by its
     * load calls.
     */
    public SoundPool soundPool;
    /**
     * Played when the level is solved by drops and when a hammer is spent.
     */
    public int hammerSoundId;
    /**
     * Used for most taps, for shakes, and for the second and third correct drops.
     */
    public int waterSoundId;
    /**
     * Played only for the first letter's correct drop.
     */
    public int boxFallSoundId;
    public SensorManager sensorManager;
    /**
     * Magnitudes of acceleration. onCreate seeds both with standard gravity so that a device at
     * rest gives a delta near zero.
     */
    public float currentAcceleration;
    public float previousAcceleration;
    /**
     * Decaying sum of changes in magnitude: each reading keeps 90% of the old value and adds the
     * new delta. A value above 12 counts as a shake.
     */
    public float shakeLevel;
    /**
     * Set to 40 and stored under "fthw" only on the first completion of this level.
     */
    public int savedHammerCount;
    public SharedPreferences settingsPrefs;
    public Dialog dialog;
    /**
     * Created in onCreate, started by completeLevel and cancelled in onDestroy.
     */
    public FinishDialogTimer timer;
    public TranslateAnimation slideAnimation;
    public Vibrator vibrator;
    public SharedPreferences soundPrefs;
    public SharedPreferences vibrationPrefs;
    /**
     * Read again from preferences before each use, so a settings change applies to the next sound
     * or vibration.
     */
    public Boolean soundEnabled;
    public Boolean vibrationEnabled;
    /**
     * Hammers available, loaded from "skp" and saved back to it by completeLevel. Spending one
     * skips the level.
     */
    public int hammerCount;
    public Button hammerButton;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Opened with an ACTION_VIEW intent by the video button.
     */
    public String videoUrl = "https://youtu.be/exampleVideo" + "?list=examplePlaylist";
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    /**
     * Correct drops so far. The level completes when this equals requiredCount, which is 3, one
     * for each letter.
     */
    public int solvedCount = 0;
    public int requiredCount = 3;
    /**
     * 0 for a normal finish and 1 after a hammer skip; stored under "edFs40" when the finish
     * dialog opens.
     */
    public int dialogType = 0;
    /**
     * Loaded from "ggg40" in onCreate. A value of 0 means the level was never finished, which lets
     * completeLevel write the one-time "fthw" value.
     */
    public int levelDone = 0;
    /**
     * Stays 0 unless the hammer button skips the level. FinishDialogTimer picks its dialog layout
     * from this value.
     */
    public int hammerUsed;

    // Shake detection listener
    public final SensorEventListener shakeListener = new SensorEventListener() {
        @Override
        public final void onSensorChanged(SensorEvent event) {
            // Only the magnitude of the x, y and z acceleration is used, so the direction of a
            // shake does not matter.
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            previousAcceleration = currentAcceleration;
            currentAcceleration = (float) Math.sqrt((double) (x * x + y * y + z * z));
            float delta = currentAcceleration - previousAcceleration;
            // Worked example: at rest both magnitudes are 9.80665, so delta is 0. A sudden reading
            // of 22 gives a delta of 12.19, and with shakeLevel at 0 the new level is 12.19, just
            // over the threshold. Smaller jolts fade by 10% per reading.
            shakeLevel = shakeLevel * 0.9F + delta;
            
            // shakeLevel is not reset here; it only shrinks through the 0.9 decay, so this branch
            // can run on several readings in a row.
            if (shakeLevel > 12.0F) {
                // Sound defaults to on and vibration to off when the preference was never written.
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(waterSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }

                vibrationEnabled = vibrationPrefs.getBoolean("activity_setting", false);
                if (vibrationEnabled) {
                    vibrator.vibrate(700L);
                }
                
                overlay1Button.setVisibility(View.GONE);
                overlay2Button.setVisibility(View.GONE);
                overlay3Button.setVisibility(View.GONE);
                    
                    // Type 1 is Animation.RELATIVE_TO_SELF with pivots at 0.5, so each button
                    // spins around its own centre. Each button has its own offset and duration.
                    RotateAnimation rotate1 = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
                    rotate1.setStartOffset(50L);
                    rotate1.setDuration(445L);
                    
                    // Type 2 is Animation.RELATIVE_TO_PARENT. The button moves from 10% to 100% of
                    // the parent's width across and from 0 to 90% of its height down.
                    slideAnimation = new TranslateAnimation(2, 0.1F, 2, 1.0F, 2, 0.0F, 2, 0.9F);
                    slideAnimation.setDuration(460L);
                    
                    RotateAnimation rotate2 = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
                    rotate2.setStartOffset(40L);
                    rotate2.setDuration(880L);
                    
                    RotateAnimation rotate3 = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
                    rotate3.setStartOffset(56L);
                    rotate3.setDuration(740L);
                    
                    // Same parent-relative scheme, with x going from 0.4 to 2.0 of the parent's
                    // width, so this button ends beyond the parent's right edge.
                    TranslateAnimation slideAnim2 = new TranslateAnimation(2, 0.4F, 2, 2.0F, 2, 0.0F, 2, 0.9F);
                    slideAnim2.setDuration(720L);
                    
                    TranslateAnimation slideAnim3 = new TranslateAnimation(2, 0.2F, 2, 1.5F, 2, 0.2F, 2, 0.9F);
                    slideAnim3.setDuration(1200L);
                    
                    overlay2Button.setAnimation(rotate2);
                    overlay2Button.setAnimation(slideAnim2);
                    overlay1Button.setAnimation(rotate1);
                    overlay1Button.setAnimation(slideAnimation);
                    overlay3Button.setAnimation(rotate3);
                    overlay3Button.setAnimation(slideAnim3);
                }
            }
        

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Common end point for a level that is solved or skipped by hammer. It first disables the
     * buttons and removes the letter touch listeners, so nothing can be tapped or dragged during
     * the two-second wait. Then it writes progress and the hammer count, and last it starts the
     * timer that shows the finish dialog.
     */
    public final void completeLevel() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        letter1Text.setOnTouchListener(null);
        letter2Text.setOnTouchListener(null);
        letter3Text.setOnTouchListener(null);
        
        // Only the first completion stores 40 under "fthw". On replays levelDone is already 1,
        // read from "ggg40", so this step is skipped.
        if (levelDone == 0) {
            savedHammerCount = 40;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", savedHammerCount);
            editor.apply();
        }
        
        levelDone = 1;
        // apply() writes in the background, but later reads through the default preferences
        // already see the new value.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg40", levelDone);
        editor.apply();
        
        editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Saving hammerCount here makes a hammer spent on a skip stay spent on the next visit.
        editor.putInt("skp", hammerCount);
        editor.apply();
        // The finish dialog appears when this 2000 ms timer finishes.
        timer.start();
    }
    /**
     * Runs after each correct drop. With requiredCount 3, the first two drops only raise
     * solvedCount. The third brings it to 3, which completes the level, opens the qflaka
     * background and plays the hammer sound.
     */
    public final void checkCompletion() {
        // The test is for equality, so it passes once, when the count reaches exactly 3.
        if (solvedCount == requiredCount) {
            completeLevel();
            menuButton.setClickable(false);
            hint1Button.setClickable(false);
            hint2Button.setClickable(false);
            youtubeButton.setClickable(false);
            hammerButton.setClickable(false);
            qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(hammerSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            }
            vibrationEnabled = vibrationPrefs.getBoolean("activity_setting", false);
            if (vibrationEnabled) {
                vibrator.vibrate(100L);
            }
        }
    }
    /**
     * Binds the views, requests ads, starts shake detection and restores progress and hammer
     * count. It then fills in the letters, loads the sounds and wires every listener. The letters
     * become draggable only at the very end, once the drop listener exists.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev40);

        hint1Button = (Button) findViewById(R.id.hint1);
        hint2Button = (Button) findViewById(R.id.hint22);
        qflakaLayout = (LinearLayout) findViewById(R.id.qflaka);
        titleText = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // The video button starts disabled. Only the reward callback of the second hint enables
        // it.
        youtubeButton.setEnabled(false);
        menuButton = (Button) findViewById(R.id.hint);
        overlay1Button = (Button) findViewById(R.id.btnover1);
        overlay2Button = (Button) findViewById(R.id.btnover2);
        overlay3Button = (Button) findViewById(R.id.btnover3);
        target1Layout = (LinearLayout) findViewById(R.id.target1);
        target2Layout = (LinearLayout) findViewById(R.id.target2);
        target3Layout = (LinearLayout) findViewById(R.id.target3);
        slot1Text = (TextView) findViewById(R.id.test1);
        slot2Text = (TextView) findViewById(R.id.test2);
        slot3Text = (TextView) findViewById(R.id.test3);
        letter1Text = (TextView) findViewById(R.id.txt1);
        letter2Text = (TextView) findViewById(R.id.txt2);
        letter3Text = (TextView) findViewById(R.id.txt3);
        titleText = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        menuButton = (Button) findViewById(R.id.hint);
        // The hint text stays hidden until the first hint button is pressed.
        hintText.setVisibility(View.INVISIBLE);

        MobileAds.initialize(this, new NoOpCallback1());

        // Both ad loads finish asynchronously. Until a loaded ad is stored in rewardedAd or
        // interstitialAd, those fields are null and the click handlers below fall back or log.
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.reward_hammer), new AdRequest.Builder().build(), new OmicronRewardedLoader(this));

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.InterID), new AdRequest.Builder().build(), new AdLoadLogCallback6(this));

        BaseAdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        youtubeButton.setEnabled(false);
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrationPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        sensorManager = (SensorManager) getApplication().getSystemService(SENSOR_SERVICE);
        // Sensor type 1 is the accelerometer and delay 3 is SENSOR_DELAY_NORMAL. onRestart
        // registers the same listener again after onStop removes it.
        sensorManager.registerListener(shakeListener,
                sensorManager.getDefaultSensor(1),
                3);
        // Seeding both readings with standard gravity keeps the first delta near zero when the
        // device lies still, instead of a jump of 9.8 from zero.
        currentAcceleration = 9.80665F;
        previousAcceleration = 9.80665F;
        shakeLevel = 0.0F;
        // Defaults to 0 when the level was never completed.
        levelDone = PreferenceManager.getDefaultSharedPreferences(this).getInt("ggg40", 0);
        titleText.setText(R.string.le40);
        // Created but not started here; completeLevel starts it.
        timer = new FinishDialogTimer();
        letter1Text.setVisibility(View.VISIBLE);
        letter2Text.setVisibility(View.VISIBLE);
        letter3Text.setVisibility(View.VISIBLE);
        target1Layout.setVisibility(View.VISIBLE);
        target2Layout.setVisibility(View.VISIBLE);
        target3Layout.setVisibility(View.VISIBLE);
        // The letter texts are fixed here. The drop listener accepts a letter only on the target
        // whose id has the same number.
        letter1Text.setText("c");
        letter2Text.setText("a");
        letter3Text.setText("t");
        slot1Text.setText("");
        slot2Text.setText("");
        slot3Text.setText("");
        // The sonification usage and content type mark these sounds as short interface sounds.
        soundPool = SoundAnimationUtils.createSoundPool(2, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
        soundPool.load(this, R.raw.metal_s, 1);
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        waterSoundId = soundPool.load(this, R.raw.woda, 1);
        boxFallSoundId = soundPool.load(this, R.raw.box_fall, 1);
        soundPool.load(this, R.raw.box_fall, 1);
        // Defaults to 0 hammers on a first run.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
        // Set up menu button click listener
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(waterSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                    }
                    // finish() takes this level off the back stack instead of leaving it under the
                    // menu.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });

            // Set up skip button (uses hammer or shows skip dialog)
            hammerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With at least one hammer the level is skipped at once. Otherwise a dialog
                    // offers a rewarded ad for a hammer.
                    if (hammerCount >= 1) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(hammerSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                        }
                        // completeLevel, which runs right after, saves the decremented count to
                        // "skp".
                        hammerCount--;
                        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                        completeLevel();
                        qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
                        // Set after completeLevel but well before the 2000 ms timer finishes, so
                        // the finish dialog still uses the skip layout.
                        hammerUsed = 1;
                    } else if (hammerCount <= 0) {
                        dialog = new Dialog(Levela40.this);
                        dialog.setContentView(R.layout.dialog_skip);
                        // The dialog closes only through its buttons or a reward.
                        dialog.setCanceledOnTouchOutside(false);
                        final Button yesButton = (Button) dialog.findViewById(R.id.bale);
                        final Button noButton = (Button) dialog.findViewById(R.id.naxer);
                        dialog.show();
                        yesButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Show rewarded ad
                                final Handler handler = new Handler();
                                // One click runs both this delayed show and the immediate show
                                // below. The immediate one clears rewardedAd right away, so 500 ms
                                // later this runnable finds null unless a new ad has been stored
                                // in the meantime.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (rewardedAd != null) {
                                            rewardedAd.show(Levela40.this, new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(RewardItem rewardItem) {
                                                    // The count is replaced by the reward amount instead
                                                    // of being increased by it.
                                                    hammerCount = rewardItem.getAmount();
                                                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                                    editor.putInt("skp", hammerCount);
                                                    UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                    dialog.dismiss();
                                                    Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    }
                                }, 500L);
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela40.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            hammerCount = rewardItem.getAmount();
                                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            editor.putInt("skp", hammerCount);
                                            UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                            dialog.dismiss();
                                            Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    // Clearing the field keeps this ad object from being shown
                                    // again on a later click.
                                    rewardedAd = null;
                                }
                            }
                        });
                        noButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            });

            // Set up first hint button - shows text hint
            hint1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(waterSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                    }
                    // The hint is revealed twice: at once below, and again after the interstitial
                    // is shown 500 ms later if one has loaded. When none has, only the immediate
                    // reveal happens and an error with an empty message is logged.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Show interstitial ad
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela40.this);
                                // Show the hint text
                                hintText.setVisibility(View.VISIBLE);
                                hintText.setText(R.string.l40a);
                                hint1Button.setVisibility(View.GONE);
                                hint1Button.setEnabled(false);
                                hint2Button.setEnabled(true);
                                hint2Button.setVisibility(View.VISIBLE);
                            } else {
                                Log.e("Ad pending", "");
                            }
                        }
                    }, 500L);
                    // Show hint immediately
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(R.string.l40a);
                    hint1Button.setVisibility(View.GONE);
                    hint1Button.setEnabled(false);
                    hint2Button.setEnabled(true);
                    // In the code shown, this is where the second hint button is made visible, so
                    // the text hint comes before the video hint.
                    hint2Button.setVisibility(View.VISIBLE);
                }
            });

            // Set up second hint button - shows video hint
            hint2Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click builds a new Dialog in the shared dialog field, and the reward
                    // callback later dismisses it.
                    dialog = new Dialog(Levela40.this);
                    dialog.setContentView(R.layout.dialog_skip_hint);
                    dialog.setCanceledOnTouchOutside(false);
                    final Button yesButton = (Button) dialog.findViewById(R.id.bale);
                    final Button noButton = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();
                    yesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            soundEnabled = soundPrefs.getBoolean("dang", true);
                            if (soundEnabled) {
                                soundPool.play(waterSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                            }
                            Handler handler = new Handler();
                            // If no rewarded ad is loaded when this runs, a toast says so and the
                            // dialog stays open.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Show rewarded ad
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela40.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // Show video hint
                                                hintText.setText(R.string.l40b);
                                                // The reward swaps in the second hint text and
                                                // unlocks the video button. hint2Button stops
                                                // responding, so the reward cannot be claimed from
                                                // it again.
                                                hint2Button.setClickable(false);
                                                youtubeButton.setEnabled(true);
                                                youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                                Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                                rewardItem.getAmount();
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 500L);
                        }
                    });
                    noButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });

            // Set up YouTube button
            youtubeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(waterSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                    }
                    // Ad availability is fixed at click time, so the video opens at most once. The
                    // delayed path opens it when an interstitial was ready, and the immediate path
                    // when none was.
                    final boolean adLoaded = interstitialAd != null;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Show interstitial ad and open YouTube
                            if (adLoaded && interstitialAd != null) {
                                interstitialAd.show(Levela40.this);
                                // An ACTION_VIEW intent lets the system choose an app that can
                                // open the link.
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(videoUrl));
                                startActivity(intent);
                                Log.i("Video", "Video Playing....");
                            } else {
                                Log.e("Ad pending", "");
                            }
                        }
                    }, 500L);
                    // Open YouTube immediately when no interstitial is ready
                    if (!adLoaded) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(videoUrl));
                        startActivity(intent);
                        Log.i("Video", "Video Playing....");
                    }
                }
            });
            // One stateless listener instance serves all three letters.
            LetterTouchListener touchListener = new LetterTouchListener();
        // Drag and drop listener for puzzle mechanics - assigned to 3 target layouts
        View.OnDragListener dragListener = new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                // Every drag event on the three targets arrives here. The local state is the
                // letter view that LetterTouchListener handed in.
                int action = event.getAction();
                View draggedView = (View) event.getLocalState();
                switch (action) {
                    case DragEvent.ACTION_DROP:
                        // Match txt1 with target1 only
                        if ((draggedView.getId() == R.id.txt1) & (v.getId() == R.id.target1)) {
                            ((RelativeLayout) draggedView.getParent()).removeView(draggedView);
                            // The letter moves out of its RelativeLayout parent into the target,
                            // and the placeholder slot text is hidden so that the letter takes its
                            // place.
                            LinearLayout targetLayout = (LinearLayout) v;
                            slot1Text.setVisibility(View.GONE);
                            targetLayout.addView(draggedView);
                            // Android does not call an OnTouchListener on a disabled view, so the
                            // placed letter cannot be dragged out again or counted twice.
                            letter1Text.setEnabled(false);
                            // The count goes up before checkCompletion runs, so the drop that
                            // makes three is the one that completes the level.
                            solvedCount++;
                            checkCompletion();
                            soundEnabled = soundPrefs.getBoolean("dang", true);
                            if (soundEnabled) {
                                // The first letter is the only one that plays the box-fall sound.
                                soundPool.play(boxFallSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                            }
                        }

                        // Match txt2 with target2 only
                        if ((draggedView.getId() == R.id.txt2) & (v.getId() == R.id.target2)) {
                            ((RelativeLayout) draggedView.getParent()).removeView(draggedView);
                            LinearLayout targetLayout = (LinearLayout) v;
                            slot2Text.setVisibility(View.GONE);
                            targetLayout.addView(draggedView);
                            letter2Text.setEnabled(false);
                            solvedCount++;
                            checkCompletion();
                            soundEnabled = soundPrefs.getBoolean("dang", true);
                            if (soundEnabled) {
                                soundPool.play(waterSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                            }
                        }

                        // Match txt3 with target3 only
                        if ((draggedView.getId() == R.id.txt3) & (v.getId() == R.id.target3)) {
                            ((RelativeLayout) draggedView.getParent()).removeView(draggedView);
                            LinearLayout targetLayout = (LinearLayout) v;
                            slot3Text.setVisibility(View.GONE);
                            targetLayout.addView(draggedView);
                            letter3Text.setEnabled(false);

                            soundEnabled = soundPrefs.getBoolean("dang", true);
                            if (soundEnabled) {
                                soundPool.play(waterSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                            }
                            // Here the count and the check come after the sound, unlike the first
                            // two branches; the result is the same.
                            solvedCount++;
                            checkCompletion();
                        } else {
                            draggedView.setVisibility(View.VISIBLE);
                            return true;
                        }
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        // The drag is over, wherever the letter fell: show it again (a letter
                        // dropped outside every target would otherwise stay hidden).
                        draggedView.setVisibility(View.VISIBLE);
                        return true;
                    default:
                        // Returning true for other events, ACTION_DRAG_STARTED among them, keeps
                        // each target receiving the rest of this drag's events.
                        return true;
                }
                return true;
            }
        };

        target1Layout.setOnDragListener(dragListener);
        target2Layout.setOnDragListener(dragListener);
        target3Layout.setOnDragListener(dragListener);
        // The touch listeners are attached last; completeLevel removes them again by setting null.
        letter1Text.setOnTouchListener(touchListener);
        letter2Text.setOnTouchListener(touchListener);
        letter3Text.setOnTouchListener(touchListener);
    }

    /**
     * Gives the system the context returned by LocaleWrapper.wrap, and the resources and strings
     * of this screen are then resolved through it.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }

    // Back navigation is disabled on this screen
    @Override
    public final void onBackPressed() {
    }

    /**
     * Pairs with onStop: the shake listener is removed when the screen stops and added back here
     * when the user returns.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        sensorManager.registerListener(shakeListener,
                sensorManager.getDefaultSensor(1),
                3);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // With updates stopped while the screen is hidden, shakes cannot hide the overlays
        // off-screen.
        sensorManager.unregisterListener(shakeListener);
    }

    /**
     * Cancelling the timer keeps onFinish from building a dialog on a destroyed activity. After
     * this point nothing plays from the sound pool.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        timer.cancel();
        soundPool.release();
    }

    // Shows the end-of-level dialog two seconds after the level is completed
    public final class FinishDialogTimer extends CountDownTimer {
        /**
         * Runs for 2000 ms in total with 1000 ms ticks; only the finish matters, since onTick does
         * nothing.
         */
        public FinishDialogTimer() {
            super(2000L, 1000L);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        /**
         * Picks the dialog layout from hammerUsed, records which layout was used under "edFs40",
         * then wires the two buttons. setContentView has to come first, because the buttons are
         * looked up inside that layout.
         */
        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela40.this);
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogType = 0;
                settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = settingsPrefs.edit();
                editor.putInt("edFs40", dialogType);
                editor.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogType = 1;
                settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = settingsPrefs.edit();
                editor.putInt("edFs40", dialogType);
                editor.apply();
            }
            dialog.setCanceledOnTouchOutside(false);
            // Neither an outside tap nor the back key closes it, so the player has to pick one of
            // the two buttons.
            dialog.setCancelable(false);
            final Button nextLevelButton = (Button) dialog.findViewById(R.id.bale);
            final Button mainMenuButton = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();
            nextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next level is Levela41. finish() takes this level off the back stack.
                    Intent intent = new Intent(getApplicationContext(), Levela41.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            mainMenuButton.setOnClickListener(new View.OnClickListener() {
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
