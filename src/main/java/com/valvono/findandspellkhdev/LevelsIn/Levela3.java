/*
 * Runs one rotation-puzzle level made of four image pieces. Tapping a piece turns it and records
 * the angle in an angle field, then checkSolved tests all four angles against a target set.
 * Solving the puzzle, or spending a hammer to skip it, goes through saveProgress. saveProgress
 * locks every control, writes progress counters to the default SharedPreferences and starts
 * ResultTimer. Two seconds later the timer shows a result dialog chosen by skipUsed, whose two
 * buttons open Levela4 or MainActivity. Separately, the hint buttons reveal two text hints in
 * order and then enable a video link, showing interstitial or rewarded ads when those fields hold
 * one.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.FadeAnimationHelper;
import app.ads.NoOpActionFour;
import app.ads.RewardedLoader3;
import app.ads.InterstitialLoader3;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela3 extends AppCompatActivity {

    public Dialog dialog;
    public TextView levelTitle;
    public SharedPreferences prefs;
    public SharedPreferences soundPrefs;

    /**
     * Written to the "fthw" key as 3 by saveProgress, and only while levelStarted is still 0, so
     * only on the first completion recorded under "ggg3".
     */
    public int hintsLeft;
    /**
     * Mirrors the "skp" preference and is shown as text on hammerButton; it is decremented by a
     * skip, replaced by a reward amount, and written back by saveProgress.
     */
    public int hammerCount;
    /**
     * Logical rotation of each piece in degrees, kept apart from the fixed setRotation offsets in
     * onCreate; every tap adds the piece's step and then reduces mod 360, so the values stay in
     * 0..359.
     */
    public int angle1 = 0;
    public int angle2 = 0;
    public int angle3 = 0;
    public int angle4 = 0;

    /**
     * Set by ResultTimer to 0 or 1 to match the dialog it builds, and persisted under "edFs3".
     */
    public int dialogMode = 0;
    /**
     * Loaded from "ggg3" in onCreate; 0 means the level has not been completed before, and
     * saveProgress sets it to 1.
     */
    public int levelStarted = 0;
    /**
     * Stays 0 unless a hammer is spent; ResultTimer reads it two seconds after saveProgress to
     * pick the solved or the skipped dialog.
     */
    public int skipUsed;

    public Boolean soundEnabled;
    public SoundPool soundPool;
    /**
     * Ids returned by SoundPool.load in onCreate; each play call uses them at full volume on both
     * channels, priority 0, no loop and normal rate.
     */
    public int waterSoundId;
    public int qflSoundId;
    public int clickSoundId;
    public int keySoundId;

    public Button hint1Button;
    public Button hint2Button;
    public Button homeButton;
    public Button youtubeButton;
    public Button hammerButton;

    public TextView hintText;
    public ResultTimer timer;
    public LinearLayout qfLayout;

    public ImageView rotateButton1;
    public ImageView rotateButton2;
    public ImageView rotateButton3;
    public ImageView rotateButton4;
    public LinearLayout contentLayout;

    public Bitmap bitmap1;
    public Bitmap bitmap2;
    public Bitmap bitmap3;
    public Bitmap bitmap4;

    public SharedPreferences settingPrefs;
    public Vibrator vibrator;

    /**
     * Nothing in this class assigns a loaded ad to these fields; every handler tests them for null
     * just before showing.
     */
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public String videoUrl = "https://youtu.be/exampleVideoId?list=examplePlaylistId";

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Only the four angles survive recreation; hint progress, skipUsed and the result timer
        // are not saved here.
        savedInstanceState.putInt("ANGLE1", angle1);
        savedInstanceState.putInt("ANGLE2", angle2);
        savedInstanceState.putInt("ANGLE3", angle3);
        savedInstanceState.putInt("ANGLE4", angle4);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps a pending ResultTimer from building its dialog on an activity
        // that is being destroyed.
        timer.cancel();
        super.onDestroy();
        soundPool.release();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleWrapper before the activity uses it, so later resource
        // lookups such as getString and setText go through the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev3);

        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        qfLayout = findViewById(R.id.qflaka);
        hammerButton = findViewById(R.id.hammer);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        contentLayout = findViewById(R.id.ll);
        homeButton = findViewById(R.id.hint);
        youtubeButton = findViewById(R.id.youtube);
        // Starts disabled and is enabled only in hint2Button's handler, so the order is hint 1,
        // then hint 2, then video.
        youtubeButton.setEnabled(false);

        rotateButton1 = findViewById(R.id.rotateButton1);
        rotateButton2 = findViewById(R.id.rotateButton2);
        rotateButton3 = findViewById(R.id.rotateButton3);
        rotateButton4 = findViewById(R.id.rotateButton4);

        // Fixed visual offsets for the pieces. Each offset plus its target angle in checkSolved
        // makes a full turn: 90+270, 270+90, 180+180 and 270+90 each equal 360.
        rotateButton1.setRotation(90);
        rotateButton2.setRotation(270);
        rotateButton3.setRotation(180);
        rotateButton4.setRotation(270);

        MobileAds.initialize(this, new NoOpActionFour());

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        // This class only clears rewardedAd, after showing it. While it is null, confirming the skip dialog
        // shows no ad and grants nothing.
        RewardedAd.load(
                this,
                getString(R.string.reward_hammer),
                adRequest,
                new RewardedLoader3(this)
        );

        // Build ad
        AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
        AdRequest adRequest2 = adRequestBuilder2.build();
        InterstitialAd.load(this, getString(R.string.InterID), adRequest2, new InterstitialLoader3(this));

        // Both names refer to the default preferences: soundPrefs supplies the "dang" sound flag,
        // and settingPrefs supplies the vibration flag read in checkSolved.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        settingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        levelTitle.setText(R.string.le3);

        // This local shadows the prefs field; the field is assigned only inside
        // ResultTimer.onFinish.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        levelStarted = prefs.getInt("ggg3", 0);

        // Created here but started only by saveProgress, and cancelled in onDestroy.
        timer = new ResultTimer();

        hintText.setVisibility(View.INVISIBLE);

        // Reassigns the local, not the field, then reads the hammer count from "skp" with a
        // default of 0.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        hammerCount = prefs.getInt("skp", 0);
        hammerButton.setText(String.valueOf(hammerCount));

        soundPool = SoundAnimationUtils.createSoundPool(2, new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build());
        // Each handler re-reads the "dang" flag before playing, with a default of true, so a
        // changed sound setting applies on the next tap.
        keySoundId = soundPool.load(this, R.raw.key_sound, 1);
        qflSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        waterSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        clickSoundId = soundPool.load(this, R.raw.jk, 1);

        bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.alamat1);

        int bitmap1Width = bitmap1.getWidth();
        int bitmap1Height = bitmap1.getHeight();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        int squareLength = Math.min(screenWidth, screenHeight);
        // Scales the width to the shorter screen side and keeps the image's aspect ratio. For
        // example, a 500x400 image on a 1080x2340 screen gets width 1080 and height
        // (int)(1080f/500*400) = 864. The float cast keeps 1080/500 from being truncated to 2.
        int scaledHeight = (int) ((float) squareLength / bitmap1Width * bitmap1Height); // Maintain aspect ratio

        bitmap1 = Bitmap.createScaledBitmap(bitmap1, squareLength, scaledHeight, true);

        // bitmap2 to bitmap4 repeat the same decode-and-scale steps with their own images; the
        // display metrics are read again each time but give the same square length.
        bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.alamat2);

        int bitmap2Width = bitmap2.getWidth();
        int bitmap2Height = bitmap2.getHeight();
        DisplayMetrics displayMetrics2 = getResources().getDisplayMetrics();
        int screenWidth2 = displayMetrics2.widthPixels;
        int screenHeight2 = displayMetrics2.heightPixels;
        int squareLength2 = Math.min(screenWidth2, screenHeight2);
        int scaledHeight2 = (int) ((float) squareLength2 / bitmap2Width * bitmap2Height); // Maintain aspect ratio

        bitmap2 = Bitmap.createScaledBitmap(bitmap2, squareLength2, scaledHeight2, true);

        bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.alamat3);

        int bitmap3Width = bitmap3.getWidth();
        int bitmap3Height = bitmap3.getHeight();
        DisplayMetrics displayMetrics3 = getResources().getDisplayMetrics();
        int screenWidth3 = displayMetrics3.widthPixels;
        int screenHeight3 = displayMetrics3.heightPixels;
        int squareLength3 = Math.min(screenWidth3, screenHeight3);
        int scaledHeight3 = (int) ((float) squareLength3 / bitmap3Width * bitmap3Height); // Maintain aspect ratio

        bitmap3 = Bitmap.createScaledBitmap(bitmap3, squareLength3, scaledHeight3, true);

        bitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.alamat4);

        int bitmap4Width = bitmap4.getWidth();
        int bitmap4Height = bitmap4.getHeight();
        DisplayMetrics displayMetrics4 = getResources().getDisplayMetrics();
        int screenWidth4 = displayMetrics4.widthPixels;
        int screenHeight4 = displayMetrics4.heightPixels;
        int squareLength4 = Math.min(screenWidth4, screenHeight4);
        int scaledHeight4 = (int) ((float) squareLength4 / bitmap4Width * bitmap4Height); // Maintain aspect ratio

        bitmap4 = Bitmap.createScaledBitmap(bitmap4, squareLength4, scaledHeight4, true);

        // Plays the sound, opens MainActivity and finishes this level without saving any progress.
        homeButton.setOnClickListener(v -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(waterSoundId, 1, 1, 0, 0, 1);
            final Intent intent = new Intent(getApplicationContext(), MainActivity.class);

            startActivity(intent);
            finish();
        });

        hammerButton.setOnClickListener(v -> {
            // A skip decrements and shows the count, and saveProgress then persists it, locks
            // input and starts the timer. skipUsed is set afterwards, which is still in time
            // because the timer reads it only in onFinish, two seconds later.
            if (hammerCount >= 1) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled)
                    soundPool.play(qflSoundId, 1, 1, 0, 0, 1);
                hammerCount--;
                hammerButton.setText(String.valueOf(hammerCount));
                saveProgress();

                qfLayout.setBackgroundResource(R.drawable.opened_qf);
                skipUsed = 1;

            } else if (hammerCount <= 0) {
                dialog = new Dialog(Levela3.this);
                dialog.setContentView(R.layout.dialog_skip);
                dialog.setCanceledOnTouchOutside(false);

                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);

                dialog.show();

                // Shows the rewarded ad at once if the field holds one. A second attempt follows
                // 500 ms later that re-checks the field, so an ad appears then only if the field
                // is non-null at that moment.
                bale.setOnClickListener(view -> {
                    // Show the rewarded ad if it has loaded
                    if (rewardedAd != null) {
                        rewardedAd.show(Levela3.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                // User earned the reward, update hammer count
                                hammerCount = rewardItem.getAmount();
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putInt("skp", hammerCount);
                                UiLogHelper.updateCounterButton(new StringBuilder(""), hammerCount, hammerButton, editor);
                                // Dismiss the dialog and show a Toast message indicating success
                                dialog.dismiss();
                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // Cleared right after show, so a second tap on bale cannot show the same
                        // RewardedAd object again.
                        rewardedAd = null;
                    }

                    // Runs on the main thread after 500 ms and checks the field afresh rather than
                    // using the object shown above.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela3.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        // User earned the reward, update hammer count
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(new StringBuilder(""), hammerCount, hammerButton, editor);
                                        // Dismiss the dialog and show a Toast message indicating success
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }, 500);
                });

                naxer.setOnClickListener(view -> dialog.dismiss());
            }
        });

        hint1Button.setOnClickListener(v -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(waterSoundId, 1, 1, 0, 0, 1);

            // The delayed block shows an interstitial only when one is held, then applies the same
            // hint state again; otherwise it just logs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela3.this);
                        hintText.setVisibility(View.VISIBLE);
                        hintText.setText(R.string.l3a);

                        hint1Button.setVisibility(View.GONE);
                        hint1Button.setEnabled(false);
                        hint2Button.setEnabled(true);
                        hint2Button.setVisibility(View.VISIBLE);
                    } else {
                        Log.e("Ad pending", "");
                    }
                }
            }, 500);

            // These lines run immediately, so the first hint appears and the buttons swap whether
            // or not an ad is available.
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.l3a);

            hint1Button.setVisibility(View.GONE);
            hint1Button.setEnabled(false);
            hint2Button.setEnabled(true);
            hint2Button.setVisibility(View.VISIBLE);
        });

        // Reveals the second hint text, stops further clicks on this button, and enables and
        // restyles the video button.
        hint2Button.setOnClickListener(v -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(keySoundId, 1, 1, 0, 0, 1);
            hintText.setText(R.string.l3b);
            hint2Button.setClickable(false);
            youtubeButton.setEnabled(true);
            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
        });

        youtubeButton.setOnClickListener(v -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(waterSoundId, 1, 1, 0, 0, 1);
            // After 500 ms the video URL opens through ACTION_VIEW in both branches; the only
            // difference is whether an interstitial is shown first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela3.this);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                        Log.i("Video", "Video Playing....");
                    } else {
                        Log.e("Ad pending", "");
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                        Log.i("Video", "Video Playing....");
                    }
                }
            }, 500);
        });

        rotateButton1.setOnClickListener(v -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
            // The animation runs from the old angle to the new one before the mod 360 reduction.
            // For example, a tap at 270 animates 270 to 360 and then stores 0. From 0, piece 1
            // needs three taps to reach its target of 270.
            angle1 = angle1 + 90;
            RotateAnimation rotateAnimation = new RotateAnimation(angle1 - 90, angle1,
                rotateButton1.getWidth() / 2,
                rotateButton1.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotateAnimation, 0L, true);

            rotateButton1.startAnimation(rotateAnimation);
            angle1 = angle1 % 360;
            checkSolved();
        });

        // Set the bitmap to the ImageView
        rotateButton1.setImageBitmap(bitmap1);

        rotateButton2.setOnClickListener(v -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
            // Piece 2 steps 90 degrees, so from 0 it reaches its target of 90 in one tap and
            // returns to it every four taps.
            angle2 = angle2 + 90;
            RotateAnimation rotateAnimation = new RotateAnimation(angle2 - 90, angle2,
                rotateButton2.getWidth() / 2,
                rotateButton2.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotateAnimation, 0L, true);
            rotateButton2.startAnimation(rotateAnimation);

            angle2 = angle2 % 360;
            checkSolved();
        });

        rotateButton3.setOnClickListener(v -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
            // Pieces 3 and 4 step 45 degrees, giving eight positions. Piece 3 reaches 180 after
            // four taps (45, 90, 135, 180), and piece 4 reaches 90 after two.
            angle3 = angle3 + 45;
            RotateAnimation rotateAnimation = new RotateAnimation(angle3 - 45, angle3,
                rotateButton3.getWidth() / 2,
                rotateButton3.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotateAnimation, 0L, true);
            rotateButton3.startAnimation(rotateAnimation);

            angle3 = angle3 % 360;
            checkSolved();
        });

        rotateButton4.setOnClickListener(v -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
            angle4 = angle4 + 45;
            RotateAnimation rotateAnimation = new RotateAnimation(angle4 - 45, angle4,
                rotateButton4.getWidth() / 2,
                rotateButton4.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotateAnimation, 0L, true);
            rotateButton4.startAnimation(rotateAnimation);

            angle4 = angle4 % 360;
            checkSolved();
        });

        rotateButton2.setImageBitmap(bitmap2);
        rotateButton3.setImageBitmap(bitmap3);
        rotateButton4.setImageBitmap(bitmap4);

        // Runs after the listeners and bitmaps are set. The saved angles go back into the fields,
        // so later taps and checkSolved continue from the restored values, and each view is passed
        // to SoundAnimationUtils.holdRotation with its angle.
        if (savedInstanceState != null) {
            angle1 = savedInstanceState.getInt("ANGLE1");
            angle2 = savedInstanceState.getInt("ANGLE2");
            angle3 = savedInstanceState.getInt("ANGLE3");
            angle4 = savedInstanceState.getInt("ANGLE4");
            SoundAnimationUtils.holdRotation(rotateButton1, angle1);
            SoundAnimationUtils.holdRotation(rotateButton2, angle2);
            SoundAnimationUtils.holdRotation(rotateButton3, angle3);
            SoundAnimationUtils.holdRotation(rotateButton4, angle4);
        }
    }

    /**
     * Shared end-of-level step for both solving and skipping: it locks input before anything else,
     * so no further tap can change state while the two-second timer runs.
     */
    public void saveProgress() {
        lockInput();
        // levelStarted is still 0 only on the first completion, because it was loaded from "ggg3",
        // which this method sets to 1 just below.
        if (levelStarted == 0) {
            hintsLeft = 3;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("fthw", hintsLeft);
            editor.apply();
        }

        levelStarted = 1;

        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor1 = prefs1.edit();
        editor1.putInt("ggg3", levelStarted);
        editor1.apply();

        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor2 = prefs2.edit();
        // Writes the current count, so a decrement from a skip is saved before the result dialog
        // appears.
        editor2.putInt("skp", hammerCount);
        editor2.apply();

        timer.start();
    }

    /**
     * Locks every control, the hammer included, so nothing can be pressed after the level ends.
     */
    public void lockInput() {
        hammerButton.setClickable(false);
        homeButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        rotateButton1.setClickable(false);
        rotateButton2.setClickable(false);
        rotateButton3.setClickable(false);
        rotateButton4.setClickable(false);
    }

    /**
     * Counts down 2000 ms in 1000 ms ticks. onTick does nothing, so the timer serves only as a
     * two-second delay before the result dialog.
     */
    public class ResultTimer extends CountDownTimer {
        public ResultTimer() {
            super(2000, 1000);
        }

        @Override
        public void onFinish() {
            dialog = new Dialog(Levela3.this);
            // skipUsed is only ever 0 or 1 in this class, so exactly one of the two layouts is
            // set. The matching mode is stored under "edFs3".
            if (skipUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogMode = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs3", dialogMode);
                editor.apply();
            }

            if (skipUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogMode = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs3", dialogMode);
                editor.apply();
            }

            // The dialog cannot be closed by an outside tap or by back, so one of its two buttons
            // must be chosen.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);

            dialog.show();

            // Moves on to Levela4; naxer returns to MainActivity instead. Both finish this
            // activity and dismiss the dialog.
            bale.setOnClickListener(view -> {
                final Intent intent2 = new Intent(getApplicationContext(), Levela4.class);

                startActivity(intent2);
                finish();
                dialog.dismiss();
            });

            naxer.setOnClickListener(view -> {
                final Intent intent2 = new Intent(getApplicationContext(), MainActivity.class);

                startActivity(intent2);
                finish();
                dialog.dismiss();
            });
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    public void checkSolved() {
        // Check if all rotate buttons are in their final positions
        if (angle1 == 270 && angle2 == 90 && angle3 == 180 && angle4 == 90) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(qflSoundId, 1, 1, 0, 0, 1);
            // Vibration for 400 ms depends on the "activity_setting" flag read through
            // PrefsHelper, with a default of false, while the sound depends on the separate "dang"
            // flag.
            boolean vibrateIcon = PrefsHelper.getBoolean(settingPrefs, "activity_setting", false);

            if (vibrateIcon)
                vibrator.vibrate(400);

            // Hides the pieces and fades in the full picture on contentLayout, passing 1500L to
            // FadeAnimationHelper.applyFadeTiming.
            rotateButton1.setVisibility(View.INVISIBLE);
            rotateButton2.setVisibility(View.INVISIBLE);
            rotateButton3.setVisibility(View.INVISIBLE);
            rotateButton4.setVisibility(View.INVISIBLE);

            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500L);

            contentLayout.setAnimation(fadeIn);

            contentLayout.setBackgroundResource(R.drawable.alamat);
            qfLayout.setBackgroundResource(R.drawable.opened_qf);
            // Solving takes the same path as a skip but leaves skipUsed at 0, so ResultTimer shows
            // the solved dialog.
            saveProgress();
            lockInput();
        }
    }
}
