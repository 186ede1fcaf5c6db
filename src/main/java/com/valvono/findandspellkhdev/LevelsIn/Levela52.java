/*
 * Runs puzzle level 52, where four buttons each step a read-only digit picker and the level is won
 * when the four values read back are 3, 5, 0 and 7. completeLevel locks the controls and writes
 * progress to the default shared preferences. It then starts LevelEndTimer, whose dialog leads on
 * to Levela53 or back to MainActivity. A cycle button plays a repeating four-step tap pattern, and
 * HintCooldownTimer re-enables it after each step. Two staged hint buttons, a video button, and a
 * hammer counter stored under "skp" sit alongside interstitial and rewarded ads loaded in
 * onCreate. Sound and vibration are rechecked from preferences ("dang", "activity_setting") on
 * every use.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdLoadCallback52;
import app.ads.AdLoadNullCallback8;
import app.ads.ButtonTextWriter;
import app.ads.NoOpCallback1;
import app.ads.PickerHelper;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * One activity serves as its own click listener for the four pick buttons, the cycle button and
 * the container layout; the remaining buttons get anonymous listeners in onCreate.
 */
public class Levela52 extends AppCompatActivity implements View.OnClickListener {
    public Button pickButton1;
    public Button pickButton2;
    public Button pickButton3;
    public Button pickButton4;
    public NumberPicker digitPicker1;
    public NumberPicker digitPicker2;
    public NumberPicker digitPicker3;
    public NumberPicker digitPicker4;
    public RelativeLayout containerLayout;
    public ImageView pressImage;
    public Button cycleButton;
    public Vibrator vibrator;
    public Button menuButton;
    public Button youtubeButton;
    public Button hint1Button;
    public Button hint2Button;
    public Button hammerButton;
    public RewardedAd rewardedAd;
    public Dialog dialog;
    public Boolean soundEnabled;
    public AlphaAnimation fadeAnimation;
    /**
     * Stays 0 for a normal solve and becomes 1 only when a hammer is spent; LevelEndTimer.onFinish
     * reads it to choose the end dialog layout.
     */
    public int levelSkipped;
    /**
     * In-memory copy of the "skp" preference; it is decremented by the hammer button, replaced by
     * a rewarded-ad amount, and written back in completeLevel.
     */
    public int hammerCount;
    public int levelCode;
    public LevelEndTimer endTimer;
    /**
     * Loaded from "ggg52" in onCreate; 0 means this level has never been completed, which is the
     * only case where completeLevel writes "fthw".
     */
    public int completedState = 0;
    /**
     * Persisted as "edFs52" by LevelEndTimer: 0 for the normal end dialog, 1 for the skip dialog.
     */
    public int dialogStyle = 0;
    public SharedPreferences skipPrefs;
    public SharedPreferences vibrationPrefs;
    public SharedPreferences soundPrefs;
    public LinearLayout boardLayout;
    public SoundPool soundPool;
    public int hintSoundId;
    public int clickSoundId;
    public int hammerSoundId;
    public InterstitialAd interstitialAd;
    public TextView hintTextView;
    public TextView levelTitleView;
    public int tapSoundId;
    /**
     * Each digit value starts at the int default 0 and changes only when its own pick button is
     * pressed, so checkCombination compares the last value read from each picker.
     */
    public int digitValue1;
    public int digitValue2;
    public int digitValue3;
    public int digitValue4;
    /**
     * Opened through an ACTION_VIEW intent by youtubeButton, either right away or after the
     * interstitial.
     */
    public String videoUrl = "https://youtube.com/shorts/TmVAEMubRXY";
    /**
     * Position in the cycle-button pattern; clicks move it through 1, 2, 3, 0 and then repeat.
     */
    public int cycleStep = 0;

    /**
     * Runs before onCreate, so the layout and strings loaded later resolve against whatever
     * context LocaleWrapper.wrap returns.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrap the base context before attaching it
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    // Back button is disabled
    @Override
    public final void onBackPressed() {
    }

    // Handle level completion and save progress
    public final void completeLevel() {
        // Disable all interactive elements after level completion
        menuButton.setClickable(false);
        // Disabling clicks here also stops the pick buttons from calling checkCombination again,
        // which keeps completeLevel and the end timer to a single run per solve.
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        pickButton1.setClickable(false);
        pickButton2.setClickable(false);
        pickButton3.setClickable(false);
        pickButton4.setClickable(false);
        containerLayout.setClickable(false);
        cycleButton.setClickable(false);

        // Save the reached level the first time this level is completed
        if (completedState == 0) {
            // Example: on a first visit "ggg52" reads 0, so 52 is stored under "fthw". On a replay
            // it reads 1, and the stored "fthw" value is left unchanged.
            levelCode = 52;
            SharedPreferences myPrefs1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor prefsEditor1 = myPrefs1.edit();
            prefsEditor1.putInt("fthw", levelCode);
            prefsEditor1.apply();
        }
        
        // Writing 1 under "ggg52" is what onCreate reads back on later visits to suppress the
        // "fthw" write above.
        completedState = 1;
        SharedPreferences myPrefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor prefsEditor2 = myPrefs2.edit();
        prefsEditor2.putInt("ggg52", completedState);
        prefsEditor2.apply();
        
        SharedPreferences myPrefs3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor prefsEditor3 = myPrefs3.edit();
        // The hammer button decrements hammerCount before calling this method, so the saved "skp"
        // already reflects the spent hammer (for example 2 becomes 1). On a normal solve the
        // unchanged count is written again.
        prefsEditor3.putInt("skp", hammerCount);
        prefsEditor3.apply();
        
        // Show the end-of-level dialog after a short delay
        endTimer.start();
    }

    // Check if the correct 4-digit combination is entered
    public final void checkCombination() {
        // All four stored values must match at once. Only the value just refreshed by the current
        // click is new; the other three are whatever their buttons last produced.
        if (digitValue1 == 3 && digitValue2 == 5 && digitValue3 == 0 && digitValue4 == 7) {
            // The setting is reread on every call, so a change made elsewhere takes effect without
            // recreating the activity.
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                // Play success sound
                soundPool.play(hammerSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            }
            // Defaults to false, so the device does not vibrate unless "activity_setting" was
            // explicitly stored as true.
            if (PrefsHelper.getBoolean(vibrationPrefs, "activity_setting", false)) {
                // Provide haptic feedback for success
                vibrator.vibrate(400L);
            }
            // Show success background
            boardLayout.setBackgroundResource(R.drawable.opened_qf);
            // The board image changes before completeLevel locks the controls and starts the
            // two-second end timer.
            completeLevel();
        }
    }

    // Handle click events for various interactive elements
    @Override
    public void onClick(View view) {
        // Handle first digit picker button click
        if (view == pickButton1) {
            // The tap sound plays only when "dang" is true; the key defaults to true when it is
            // absent.
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(tapSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            }
            // The value read back after PickerHelper.advance is what gets stored and tested, so
            // the picker widget is the source of truth for each digit.
            PickerHelper.advance(digitPicker1, 1);
            digitValue1 = digitPicker1.getValue();
            // Checking after every single press means the level completes on whichever press
            // finishes the 3-5-0-7 pattern.
            checkCombination();
        }
        // Handle second digit picker button click
        if (view == pickButton2) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(tapSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            }
            PickerHelper.advance(digitPicker2, 1);
            digitValue2 = digitPicker2.getValue();
            checkCombination();
        }
        // Handle third digit picker button click
        if (view == pickButton3) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(tapSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            }
            PickerHelper.advance(digitPicker3, 1);
            digitValue3 = digitPicker3.getValue();
            checkCombination();
        }
        // Handle fourth digit picker button click
        if (view == pickButton4) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(tapSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            }
            PickerHelper.advance(digitPicker4, 1);
            digitValue4 = digitPicker4.getValue();
            checkCombination();
        }
        // Handle cycle button click - plays the sound hint in steps
        if (view == cycleButton) {
            // Increment cycle step and reset if exceeds 3
            cycleStep++;
            // Example: the fourth click raises cycleStep from 3 to 4, which wraps to 0 and selects
            // the last branch; the fifth click starts again at 1.
            if (cycleStep > 3) {
                cycleStep = 0;
            }

            // First step: highlight pressImage for 2.5 seconds
            if (cycleStep == 1) {
                // A SoundPool loop count of n plays the sample n + 1 times, so this step sounds
                // three taps. The later steps give five taps, none, and seven taps.
                soundPool.play(tapSoundId, 1.0F, 1.0F, 0, 2, 1.0F);
                pressImage.setBackgroundResource(R.color.sawz);
                // Each timer length is tied to its step; when it finishes it restores pressImage
                // and re-enables the button.
                new HintCooldownTimer(2500).start();
                // Keeps the button disabled until HintCooldownTimer.onFinish, so a new step cannot
                // start while one is still showing.
                cycleButton.setEnabled(false);
            }
            
            // Second step: highlight pressImage for 3.5 seconds
            if (cycleStep == 2) {
                soundPool.play(tapSoundId, 1.0F, 1.0F, 0, 4, 1.0F);
                pressImage.setBackgroundResource(R.color.sawz);
                new HintCooldownTimer(3500).start();
                cycleButton.setEnabled(false);
            }
            
            // Third step: highlight pressImage for 1.5 seconds without sound
            if (cycleStep == 3) {
                pressImage.setBackgroundResource(R.color.sawz);
                new HintCooldownTimer(1500).start();
                cycleButton.setEnabled(false);
            }

            // Fourth step: highlight pressImage for 5 seconds
            if (cycleStep == 0) {
                soundPool.play(tapSoundId, 1.0F, 1.0F, 0, 6, 1.0F);
                pressImage.setBackgroundResource(R.color.sawz);
                new HintCooldownTimer(5000).start();
                cycleButton.setEnabled(false);
            }
        }
    }

    // Initialize activity, set up UI components and event listeners
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All findViewById calls below depend on the lev52 layout having been set first.
        setContentView(R.layout.lev52);

        // Initialize UI components
        hint1Button = (Button) findViewById(R.id.hint1);
        hint2Button = (Button) findViewById(R.id.hint22);
        boardLayout = (LinearLayout) findViewById(R.id.qflaka);
        levelTitleView = (TextView) findViewById(R.id.level_title2);
        hintTextView = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        hammerButton = (Button) findViewById(R.id.hammer);
        // Stays disabled until the second hint is opened, which enables it.
        youtubeButton.setEnabled(false);

        // Initialize button components
        menuButton = (Button) findViewById(R.id.hint);
        pickButton1 = (Button) findViewById(R.id.bp1);
        pickButton2 = (Button) findViewById(R.id.bp2);
        pickButton3 = (Button) findViewById(R.id.bp3);
        pickButton4 = (Button) findViewById(R.id.bp4);
        cycleButton = (Button) findViewById(R.id.dd);

        // Initialize layout components
        containerLayout = (RelativeLayout) findViewById(R.id.re1);

        // Initialize ImageView
        pressImage = (ImageView) findViewById(R.id.btnpress);

        // Set up click listeners for interactive elements
        pickButton1.setOnClickListener(this);
        pickButton2.setOnClickListener(this);
        pickButton3.setOnClickListener(this);
        pickButton4.setOnClickListener(this);
        // The container is registered with this activity, but onClick has no branch for it, so its
        // clicks have no effect beyond being consumed.
        containerLayout.setOnClickListener(this);
        cycleButton.setOnClickListener(this);

        // Initialize number pickers
        digitPicker1 = (NumberPicker) findViewById(R.id.nu1);
        digitPicker2 = (NumberPicker) findViewById(R.id.nu2);
        digitPicker3 = (NumberPicker) findViewById(R.id.nu3);
        digitPicker4 = (NumberPicker) findViewById(R.id.nu4);

        // Configure number pickers
        digitPicker1.setMaxValue(9);
        digitPicker1.setMinValue(0);
        digitPicker1.setFocusable(false);
        digitPicker1.setEnabled(false);

        digitPicker2.setMaxValue(9);
        digitPicker2.setMinValue(0);
        digitPicker2.setFocusable(false);
        digitPicker2.setEnabled(false);

        digitPicker3.setMaxValue(9);
        digitPicker3.setMinValue(0);
        digitPicker3.setFocusable(false);
        digitPicker3.setEnabled(false);

        digitPicker4.setMaxValue(9);
        digitPicker4.setMinValue(0);
        digitPicker4.setFocusable(false);
        digitPicker4.setEnabled(false);

        // Initialize Google AdMob
        MobileAds.initialize(this, new NoOpCallback1());

        // Load rewarded ad for hammer hint
        RewardedAd.load(this, getString(R.string.reward_hammer), new AdRequest.Builder().build(), new AdLoadNullCallback8(this));

        // Load interstitial ad
        InterstitialAd.load(this, getString(R.string.InterID), new AdRequest.Builder().build(), new AdLoadCallback52(this));

        // Set up fade animation
        fadeAnimation = new AlphaAnimation(0.5F, 1.0F);
        fadeAnimation.setInterpolator(new DecelerateInterpolator());
        fadeAnimation.setDuration(300L);

        // Initialize preferences and services
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrationPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitleView.setText(R.string.le52);
        // Must be read before any solve so completeLevel can tell a first completion from a
        // replay.
        completedState = myPrefs.getInt("ggg52", 0);
        // Created once and started only from completeLevel; onDestroy cancels it.
        endTimer = new LevelEndTimer();

        // Initialize sound pool and load audio files
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintTextView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        // SoundPool.load returns a sample id immediately while decoding continues in the
        // background, and these ids are what play() uses later.
        hintSoundId = soundPool.load(this, R.raw.key_sound, 1);
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        tapSoundId = soundPool.load(this, R.raw.tum, 1);
        // Defaults to 0 hammers when "skp" has never been written.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
        // Returns to MainActivity and finishes this activity, so nothing of the level's state is
        // kept apart from what was already saved.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(myIntent);
                finish();
            }
        });
        // With at least one hammer, one is spent to complete the level without the code. With
        // none, a dialog offers a rewarded ad instead.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hammerSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                    }
                    // The decrement happens before completeLevel so the lowered count is what gets
                    // saved to "skp".
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    completeLevel();
                    boardLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after completeLevel has started the end timer, but well inside its two
                    // seconds, so onFinish still sees 1 and shows the skip dialog.
                    levelSkipped = 1;
                } else if (hammerCount <= 0) {
                    // Reuses the shared dialog field, which LevelEndTimer also overwrites when the
                    // level ends.
                    dialog = new Dialog(Levela52.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button ok = (Button) dialog.findViewById(R.id.bale);
                    Button no = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();
                    ok.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View v) {
                            new Handler().postDelayed(new Runnable() {
                                public final void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela52.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public final void onUserEarnedReward(RewardItem rewardItem) {
                                                // The reward amount replaces the count instead of
                                                // adding to it; for example, 0 hammers plus a reward
                                                // of 1 gives 1.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor myPrefEdit = myPrefs.edit();
                                                myPrefEdit.putInt("skp", hammerCount);
                                                // The editor holding the staged "skp" value is
                                                // passed to UiLogHelper.updateCounterButton together
                                                // with the button whose label shows the count.
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, myPrefEdit);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500L);
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela52.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public final void onUserEarnedReward(RewardItem rewardItem) {
                                        SharedPreferences myPrefs;
                                        SharedPreferences.Editor myPrefEdit;
                                        hammerCount = rewardItem.getAmount();
                                        myPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        myPrefEdit = myPrefs.edit();
                                        myPrefEdit.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, myPrefEdit);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Clearing the field after showing means a later tap finds null
                                // and shows no ad.
                                rewardedAd = null;
                            }
                        }
                    });
                    // Declining only closes the dialog; the hammer count stays at 0.
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        // Reveals the first hint and swaps to the second-hint button. The delayed runnable
        // additionally shows the interstitial if one has loaded after 500 ms.
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                new Handler().postDelayed(new Runnable() {
                    public final void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela52.this);
                            hintTextView.setVisibility(View.VISIBLE);
                            hintTextView.setText(R.string.l52a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500L);
                // These updates run immediately, so the hint appears even when no interstitial is
                // loaded and the runnable only logs.
                hintTextView.setVisibility(View.VISIBLE);
                hintTextView.setText(R.string.l52a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });
        // Shows the second hint text and unlocks the video button, with a toast pointing to it.
        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(hintSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                hintTextView.setText(R.string.l52b);
                // Setting clickable to false makes the second hint a one-time action, although the
                // button stays visible.
                hint2Button.setClickable(false);
                youtubeButton.setEnabled(true);
                youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
            }
        });
        // With an interstitial loaded, the ad is shown after 500 ms and the video opens behind it.
        // Without one, the video opens right away and the runnable only logs.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela52.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500L);
                // Open the video right away when no ad is loaded
                if (interstitialAd == null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });
    }
    /**
     * Cancelling endTimer stops onFinish from building a dialog on a destroyed activity. Releasing
     * the pool frees its loaded samples, and nulling the field marks it unusable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        endTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * A two-second delay between a solve and the end dialog; the one-second ticks do nothing.
     */
    public final class LevelEndTimer extends CountDownTimer {
        public LevelEndTimer() {
            super(2000, 1000);
        }

        public final void onTick(long p1) {
        }

        public final void onFinish() {
            dialog = new Dialog(Levela52.this);
            // Only levelSkipped values 0 and 1 are handled. Each choice sets a layout and stores
            // the same value under "edFs52" as dialogStyle.
            if (levelSkipped == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogStyle = 0;
                skipPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor myPrefEdit = skipPrefs.edit();
                myPrefEdit.putInt("edFs52", dialogStyle);
                myPrefEdit.apply();
            }

            if (levelSkipped == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogStyle = 1;
                skipPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor myPrefEdit = skipPrefs.edit();
                myPrefEdit.putInt("edFs52", dialogStyle);
                myPrefEdit.apply();
            }

            // The dialog cannot be dismissed by touching outside or pressing back, and the
            // activity ignores back anyway, so the player must pick one of the two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button ok = (Button) dialog.findViewById(R.id.bale);
            Button no = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();
            // Moves on to Levela53. With an interstitial, the ad shows after 500 ms before the
            // next level starts; without one, the next level starts immediately.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    new Handler().postDelayed(new Runnable() {
                        public final void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela52.this);
                                Intent myIntent = new Intent(getApplicationContext(), Levela53.class);
                                startActivity(myIntent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500L);
                    if (interstitialAd == null) {
                        Intent myIntent = new Intent(getApplicationContext(), Levela53.class);
                        startActivity(myIntent);
                        finish();
                    }
                    // The dialog is dismissed at once in both cases, without waiting for the
                    // delayed ad path.
                    dialog.dismiss();
                }
            });
            // Declining the next level goes back to MainActivity; progress has already been saved
            // by completeLevel.
            no.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(myIntent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }
    /**
     * Cooldown for the cycle button; the timer length is chosen per step, and its 100 ms ticks are
     * ignored.
     */
    public final class HintCooldownTimer extends CountDownTimer {
        public HintCooldownTimer(long totalTime) {
            super(totalTime, 100);
        }

        public final void onTick(long remainingTime) {
        }

        /**
         * Re-enables the cycle button for the next step and sets pressImage back to the
         * R.color.spy background.
         */
        public final void onFinish() {
            cycleButton.setEnabled(true);
            pressImage.setBackgroundResource(R.color.spy);
        }
    }
}
