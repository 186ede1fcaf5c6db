/*
 * Runs one puzzle level in which four wheel buttons must each be tapped more than eight times
 * within an eight-second countdown that the first tap starts. onClick counts taps per wheel,
 * WheelCountdownTimer shows the remaining seconds and on finish either calls celebrateWin or
 * disables the wheels and starts RetryTimer, whose finish resets the round. celebrateWin and the
 * hammer button both end in lockAndSaveLevel, which freezes the controls, writes progress to the
 * default SharedPreferences and starts LevelSkipTimer, whose finish shows a dialog leading to
 * Levela74 or MainActivity. The hint, hammer and video buttons depend on rewarded and interstitial
 * ads requested in onCreate and read through the rewardedAd and interstitialAd fields.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.annotation.SuppressLint;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.LoadedAdLoaderThree;
import app.ads.AdLoadCallbackKd;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Implements OnClickListener so the four wheel buttons share one onClick, while every other button
 * gets its own lambda or anonymous listener in onCreate.
 */
public class Levela73 extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    public Button hint1Button,hammerButton, secondHintButton ,wheel1Button,wheel2Button,wheel3Button,wheel4Button;
    public Button youtubeButton, homeButton;
    /**
     * Null until assigned outside this class; every show site checks it first, and most fall back
     * to acting without an ad.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;


    /**
     * Read as null until assigned elsewhere; the hammer and second-hint dialogs only reward the
     * user when this is non-null at the moment they check.
     */
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public RetryTimer retryTimer;
    public LinearLayout boardLayout;
    public TextView levelTitle, timerText, hintText;
    public Animation rotateAnimation;
    public SoundPool soundPool;

/**
 * Sound ids returned by soundPool.load in onCreate and passed to soundPool.play by the click,
 * hammer and win paths.
 */
public  int hammerSoundId,clickSoundId,spinnerSoundId;

    public LevelSkipTimer levelSkipTimer;

    public WheelCountdownTimer wheelTimer;
    public SharedPreferences defaultPrefs, settingsPrefs, soundPrefs;
/**
 * Tap counts for the current round; WheelCountdownTimer compares them against 8 and both failure
 * paths set them back to zero.
 */
public  int wheel1Spins,wheel2Spins,wheel3Spins,wheel4Spins;
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the incoming context before the activity attaches it, so resources and strings
        // resolve through LocaleWrapper's context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Only assigned inside lockAndSaveLevel, where 73 is written under the "fthw" key.
     */
    public int levelNumber;
    /**
     * Written under "edFs73" by LevelSkipTimer: 0 after a solve without the hammer, 1 after a
     * hammer skip.
     */
    public int levelFlag = 0;


    /**
     * Loaded from "ggg73" in onCreate; while it is 0, lockAndSaveLevel also writes "fthw", and
     * after that it is set to 1.
     */
    public int levelUnlocked = 0;
    /**
     * Mirrors the "skp" preference; decremented by the hammer button, replaced by a reward amount,
     * and written back in lockAndSaveLevel.
     */
    public int hammerCount;
    /**
     * Set to 1 only by the hammer button; LevelSkipTimer reads it to choose between the solved and
     * skipped dialog layouts.
     */
    public int hammerUsed;

    public String videoUrl = "https://youtube.com/shorts/example73";
    public Dialog dialog;
    public Boolean soundEnabled;
    public Vibrator vibrator;
/**
 * 0/1 gate so that only the first tap of a round starts WheelCountdownTimer; RetryTimer sets it
 * back to 0 for the next round.
 */
public  int wheelTimerStarted=0;
    @Override
    public final void onBackPressed() {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers are cancelled before the pool is released because their onFinish paths can reach
        // celebrateWin, which plays through soundPool.
        wheelTimer.cancel();
        levelSkipTimer.cancel();
        soundPool.release();
    }
    @Override

    public void onClick(View v) {

        // Read on every tap rather than cached, so a change to "dang" takes effect without
        // restarting; missing key counts as sound on.
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(spinnerSoundId, 1, 1,
                    0, 0, 1);
        }


            // The four branches are identical apart from the wheel. Example: tapping each wheel
            // nine times before the countdown ends leaves all counts at 9, which passes the
            // greater-than-8 test in onFinish.
            if (v == wheel1Button) {
                if(wheelTimerStarted==0) {
                    this.wheelTimer.start();
wheelTimerStarted=1;
                }
                // One shared rotateAnimation instance is started on whichever wheel was tapped.
                wheel1Button.startAnimation(rotateAnimation);
                this.wheel1Spins++;


            }



        if (v == wheel2Button) {
            if(wheelTimerStarted==0) {
                this.wheelTimer.start();
                wheelTimerStarted=1;
            }
            wheel2Button.startAnimation(rotateAnimation);
            this.wheel2Spins++;


        }



        if (v == wheel3Button) {
            if(wheelTimerStarted==0) {
                this.wheelTimer.start();
                wheelTimerStarted=1;
            }
            wheel3Button.startAnimation(rotateAnimation);
            this.wheel3Spins++;


        }




        if (v == wheel4Button) {
            if(wheelTimerStarted==0) {
                this.wheelTimer.start();
                wheelTimerStarted=1;
            }
            wheel4Button.startAnimation(rotateAnimation);
            this.wheel4Spins++;


        }

    }
    // Each wheel must be spun more than 8 times before this countdown ends.
    public final class WheelCountdownTimer extends CountDownTimer {
        public WheelCountdownTimer() {
            // Runs 8000 ms in total, calling onTick about once per 1000 ms.
            super(8000, 1000);

        }

        @SuppressLint("DefaultLocale")
        @Override
        public final void onTick(long millisUntilFinished) {
            @SuppressLint("DefaultLocale")
            String millisUntilFinishText = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            // Also echoes each tick to standard output besides the on-screen label.
            System.out.println(millisUntilFinishText);
            timerText.setText(millisUntilFinishText + " sec");

        }

        @Override
        public final void onFinish() {

// Strictly greater than 8 on all four wheels: a round where any wheel got exactly 8 taps takes the
// failure branch.
if(wheel1Spins>8 && wheel2Spins>8 && wheel3Spins>8 && wheel4Spins>8){
    Levela73.this.celebrateWin();
}else{

    // Counts are cleared and the wheels disabled, so no taps can be counted during RetryTimer's
    // wait.
    wheel1Spins=0;
    wheel2Spins=0;
    wheel3Spins=0;
    wheel4Spins=0;
    timerText.setText("00 Wait");
    wheel1Button.setEnabled(false);
    wheel2Button.setEnabled(false);
    wheel3Button.setEnabled(false);
    wheel4Button.setEnabled(false);
    // Starts the 2.5 s pause; RetryTimer.onFinish restores the wheels.
    retryTimer.start();
}


        }


    }
    // Short wait after a failed attempt before the wheels are enabled again.
    public final class RetryTimer extends CountDownTimer {
        public RetryTimer() {
            // Runs 2500 ms with 1000 ms ticks; only onFinish has work to do.
            super(2500, 1000);

        }

        @Override
        public final void onTick(long millisUntilFinished) {


        }

        @Override
        public final void onFinish() {

            if(wheel1Spins>10 && wheel2Spins>10 && wheel3Spins>10 && wheel4Spins>10){
                Levela73.this.celebrateWin();
            }else{

                // Restores the start-of-round state: counts at zero, label back to the starting
                // text, wheels enabled and wheelTimerStarted 0, so the next tap restarts
                // WheelCountdownTimer for a fresh eight seconds.
                wheel1Spins=0;
                wheel2Spins=0;
                wheel3Spins=0;
                wheel4Spins=0;
                timerText.setText("08 SEC");
                wheel1Button.setEnabled(true);
                wheel2Button.setEnabled(true);
                wheel3Button.setEnabled(true);
                wheel4Button.setEnabled(true);
                wheelTimerStarted=0;

            }


        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below expects its id in the lev73 layout.
        setContentView(R.layout.lev73);

        // Initialize views with findViewById
        hint1Button = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        boardLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
hammerButton=findViewById(R.id.hammer);
        // The video button stays disabled until the second hint's reward enables it.
        youtubeButton.setEnabled(false);
        homeButton = findViewById(R.id.hint);
        wheel1Button=findViewById(R.id.wheel1);
        wheel2Button=findViewById(R.id.wheel2);
        wheel3Button=findViewById(R.id.wheel3);
        wheel4Button=findViewById(R.id.wheel4);
        wheel1Button.setOnClickListener(this);
        wheel2Button.setOnClickListener(this);
        wheel3Button.setOnClickListener(this);
        wheel4Button.setOnClickListener(this);

        timerText = findViewById(R.id.tvtime);
        rotateAnimation=AnimationUtils.loadAnimation(this, R.anim.rotate);
        // Initialize AdMob
        MobileAds.initialize(this, new NoOpCallback1());
        AdRequest adRequest1 = new AdRequest.Builder().build();
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.reward_hammer), adRequest1, new AdLoadCallbackKd(this));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.InterID), interstitialAdRequest, new LoadedAdLoaderThree(this));
        AdView adView = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        adView.loadAd(bannerAdRequest);
        // Initial label matching the 8 s duration of WheelCountdownTimer.
        timerText.setText("08 sec");

        // soundPrefs and settingsPrefs are both the default shared preferences, just read through
        // separate fields.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Initialize SharedPreferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le73);
        // Read once here; lockAndSaveLevel uses it to decide whether to write "fthw".
        levelUnlocked = prefs.getInt("ggg73", 0);


        // All three timers are created here, before any listener can fire, because onClick,
        // onDestroy and lockAndSaveLevel dereference them.
        levelSkipTimer = new LevelSkipTimer();

        wheelTimer = new WheelCountdownTimer();

        retryTimer = new RetryTimer();

        // Initialize SoundPool

        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText,
                View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);

        // The pool is built for at most 2 simultaneous streams, so a third overlapping sound can
        // cut one off.
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
        soundPool.load(this, R.raw.key_sound, 1);
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        spinnerSoundId = soundPool.load(this, R.raw.spinner, 1);
        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(this);
        // Stored hammer count, 0 when the key is missing; the button's text is then updated from
        // it.
        hammerCount = prefs2.getInt("skp", 0);

        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);


        // Plays the click sound, opens MainActivity and finishes, so this level leaves the back
        // stack.
        homeButton.setOnClickListener(v -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(clickSoundId, 1, 1,
                        0, 0, 1);
            }
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        });


        hammerButton.setOnClickListener(v -> {
            // With at least one hammer: spend it, refresh the button, lock and save, then show the
            // opened board. Example: 3 hammers become 2, and lockAndSaveLevel stores 2 under "skp"
            // because the decrement comes first.
            if (hammerCount >= 1) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(hammerSoundId, 1, 1,
                            0, 0, 1);
                }
                hammerCount--;

                ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                Levela73.this.lockAndSaveLevel();

                boardLayout.setBackgroundResource(R.drawable.opened_qf);

// Set after lockAndSaveLevel, which is still in time because LevelSkipTimer only reads it when its
// 2 s run ends.
hammerUsed=1;

            } else if (hammerCount <= 0) {
                // With no hammers, a non-cancelable dialog offers a rewarded ad in exchange for
                // one.
                dialog = new Dialog(Levela73.this);
                dialog.setContentView(R.layout.dialog_skip);
                dialog.setCanceledOnTouchOutside(false);
                Button yesButton = dialog.findViewById(R.id.bale);
                Button noButton = dialog.findViewById(R.id.naxer);
                dialog.show();
                yesButton.setOnClickListener(v1 -> {

                    // If the ad is not ready, one retry runs after 500 ms; if it is still null
                    // then, nothing happens and the dialog stays open.
                    if (rewardedAd == null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela73.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        // The count is set to the reward amount rather than added
                                        // to it; since this branch runs only at zero or below, an
                                        // amount of 1 gives 1 hammer.
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor edit = prefs.edit();
                                        edit.putInt("skp", hammerCount);
                                        // The editor holding the staged "skp" value is handed to
                                        // UiLogHelper together with the count and hammerButton.
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, edit);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }, 500);
                    }

                    // Runs in the same click as the null check above, so only one of the two paths
                    // can show the ad: this one when it was ready, the delayed one otherwise.
                    if (rewardedAd != null) {
                        rewardedAd.show(Levela73.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                hammerCount = rewardItem.getAmount();
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                SharedPreferences.Editor edit = prefs.edit();
                                edit.putInt("skp", hammerCount);
                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, edit);
                                dialog.dismiss();
                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                // Declining only closes the dialog; hammerCount is unchanged.
                noButton.setOnClickListener(view -> dialog.dismiss());

            }
        });


        // The hint UI is switched immediately below, and the delayed block repeats the same switch
        // after showing an interstitial, so the first hint appears whether or not an ad is loaded.
        hint1Button.setOnClickListener(v -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(clickSoundId, 1, 1,
                        0, 0, 1);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela73.this);
                        hintText.setVisibility(View.VISIBLE);
                        hintText.setText(R.string.l73a);
                        hint1Button.setVisibility(View.GONE);
                        hint1Button.setEnabled(false);
                        secondHintButton.setEnabled(true);
                        secondHintButton.setVisibility(View.VISIBLE);
                    } else {
                        // No ad after 500 ms: only an error log with an empty message; the hint is
                        // already visible.
                        Log.e("Ad pending", "");
                    }
                }
            }, 500);
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.l73a);
            hint1Button.setVisibility(View.GONE);
            hint1Button.setEnabled(false);
            secondHintButton.setEnabled(true);
            secondHintButton.setVisibility(View.VISIBLE);
        });

        // Second hint: a dialog offers a rewarded ad, and earning the reward reveals the second
        // hint text and unlocks the video button.
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Levela73.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button yesButton = dialog.findViewById(R.id.bale);
                Button noButton = dialog.findViewById(R.id.naxer);
                dialog.show();

                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1,
                                    0, 0, 1);
                        }
                        // Waits 500 ms and checks once; with no loaded ad a toast is shown and the
                        // dialog stays open for another try.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela73.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            hintText.setText(R.string.l73b);
                                            // Making the button unclickable stops further dialogs
                                            // from opening once the second hint is earned.
                                            secondHintButton.setClickable(false);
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
                        }, 500);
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


        // With a loaded interstitial, the ad is shown after 500 ms and the video URL opened behind
        // it; without one, the URL opens at once.
        youtubeButton.setOnClickListener(v -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(clickSoundId, 1, 1,
                        0, 0, 1);
            }
            if (interstitialAd != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela73.this);


                        // ACTION_VIEW lets whichever installed app handles the URI open videoUrl.
                        Intent openURL = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                        startActivity(openURL);
                        Log.i("Video", "Video Playing....");
                    } else {
                        Log.e("Ad pending", "");
                    }
                }
            }, 500);
            } else {

            Intent openURL = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
            startActivity(openURL);
            Log.i("Video", "Video Playing....");
            }
        });


    }

    /**
     * Win path, reached from WheelCountdownTimer or RetryTimer finishing: sound, optional
     * vibration, fade-in of the opened board, then the same locking as a hammer skip.
     */
    public final void celebrateWin() {
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(hammerSoundId, 1, 1,
                    0, 0, 1);
        }
        // Missing "activity_setting" counts as false, so vibration is off unless the setting was
        // stored as true.
        Boolean activityVibration = PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false);

        if (activityVibration) {
            vibrator.vibrate(400);
        }

        // Alpha goes from 0 to 1 with 1500 ms passed to the helper, so the opened board fades in
        // under the 2 s LevelSkipTimer delay.
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        FadeAnimationHelper.applyFadeTiming(fadeInAnimation, 1500L);
        boardLayout.setBackgroundResource(R.drawable.opened_qf);
        boardLayout.startAnimation(fadeInAnimation);

        lockAndSaveLevel();
    }


    /**
     * Shared end path of both a win and a hammer skip; it runs once per solve because it disables
     * every control that could call it again.
     */
    public final void lockAndSaveLevel() {
        // The other buttons are made unclickable and the wheels disabled, so no input can change
        // the result while the end dialog is pending.
        homeButton.setClickable(false);
        hint1Button.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        wheel1Button.setEnabled(false);
        wheel2Button.setEnabled(false);
        wheel3Button.setEnabled(false);
        wheel4Button.setEnabled(false);
        // Cancelling both timers keeps a running round from finishing into the reset or retry
        // branch after the level is already solved.
        wheelTimer.cancel();
        retryTimer.cancel();
        // Only a first solve writes 73 under "fthw"; replays with "ggg73" already 1 leave it
        // untouched.
        if (levelUnlocked == 0) {
            levelNumber = 73;
            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor edit = defaultPrefs.edit();
            edit.putInt("fthw", levelNumber);
            edit.apply();


        }
        // Marked solved in memory and under "ggg73" whether or not this was the first solve.
        levelUnlocked = 1;


        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor edit = defaultPrefs.edit();
        edit.putInt("ggg73", levelUnlocked);
        edit.apply();

        SharedPreferences defaultPrefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor edit2 = defaultPrefs2.edit();
        // Persists the hammer count: after a hammer skip this stores the decremented value, after
        // a win it rewrites the value loaded in onCreate.
        edit2.putInt("skp", hammerCount);
        edit2.apply();

        // The end dialog appears 2 s later, when LevelSkipTimer finishes.
        levelSkipTimer.start();
    }


    public final class LevelSkipTimer extends CountDownTimer {

        public LevelSkipTimer() {

            // 2000 ms total with 1000 ms ticks; onTick is empty, so only the finish matters.
            super(2000, 1000);
        }


        @Override
        public final void onTick(long millisUntilFinished) {

        }


        @Override
        public final void onFinish() {

            // Replaces the dialog field with a fresh dialog; both possible layouts must contain
            // the bale and naxer buttons looked up below.
            dialog = new Dialog(Levela73.this);
            // hammerUsed 0 picks dialog3 and stores 0 under "edFs73"; hammerUsed 1 picks
            // dialog_levelskip and stores 1.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                levelFlag = 0;

                defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = defaultPrefs.edit();
                edit.putInt("edFs73", levelFlag);
                edit.apply();


            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                levelFlag = 1;

                defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = defaultPrefs.edit();
                edit.putInt("edFs73", levelFlag);
                edit.apply();


            }
            // Neither touching outside nor back dismisses it, so the user must choose one of the
            // two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button yesButton = dialog.findViewById(R.id.bale);
            Button noButton = dialog.findViewById(R.id.naxer);

            dialog.show();
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a loaded interstitial, it is shown after 500 ms before opening
                    // Levela74; without one, Levela74 opens at once.
                    if (interstitialAd != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela73.this);
                                Intent intent = new Intent(getApplicationContext(), Levela74.class);
                                startActivity(intent);
                                // finish removes this level from the back stack before the dialog
                                // is dismissed.
                                finish();
                                dialog.dismiss();

                            }
                        }
                    }, 500);
                    } else {

                    Intent intent = new Intent(getApplicationContext(), Levela74.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                    }

                }
            });
            // Declining returns to MainActivity and also finishes this level.
            noButton.setOnClickListener(new View.OnClickListener() {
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
