/*
 * Runs one rotation puzzle level. Two dial images turn by fixed steps on each tap, and once both
 * reach their target angles the level is saved as done, the controls are locked, and a two-second
 * timer opens a dialog that leads to Levela36 or the main menu. A hammer counter stored under
 * "skp" lets the player skip the puzzle; this takes the same save-and-timer path but picks a
 * different completion dialog. Hints come in two steps: the first appears at once, with an
 * interstitial shown after a short delay if one is loaded, and the second only after a rewarded
 * ad, which also unlocks a button that opens a video link. Dial angles survive recreation through
 * the instance bundle, and sound and vibration follow flags read from default shared preferences.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.annotation.SuppressLint;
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
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.ButtonTextWriter;
import app.ads.HammerRewardedLoader;
import app.ads.NoOpListener4;
import app.ads.InterstitialLoader35;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

/**
 * All level state lives in fields shared by the click lambdas, the timer's onFinish and
 * saveProgress. The lambdas read fields when they run, so values changed later (skipUsed, the ad
 * fields, dialog) are seen by callbacks that fire afterwards.
 */
public class Levela35 extends AppCompatActivity {
    public TextView hintText;
    public TextView levelTitle;
    public Button youtubeButton;
    public Button hampButton;
    public Button menuButton;
    public Button hint1;
    public Button hint22;
    public SoundPool soundPool;
    public int clickSoundId;
    public int rotize;
    public int savedLevel;
    /**
     * Either 0 or 1, loaded from "ggg35". While it is 0, saveProgress also writes 35 under "fthw",
     * so that key is written only the first time the level is finished.
     */
    public int levelCompleted;
    /**
     * A single field shared by the hammer, hint and completion dialogs. Each new dialog replaces
     * the reference, and the reward callbacks dismiss whatever dialog it holds when they run.
     */
    public Dialog dialog;
    public CompletionTimer completionTimer;
    public Boolean soundEnabled;
    public ImageView rotizeButton1;
    public ImageView rotizeButton2;
    /**
     * Tap offsets in degrees, starting at 0. The %360 in the click handlers keeps the first in
     * 0..350 (steps of 10) and the second in 0..330 (steps of 30).
     */
    public int firstAngle, secondAngle;
    public int hampSoundId;
    public static final int zeroValue = 0;
    public SharedPreferences settingPreferences;
    public SharedPreferences settingPreferences2;
    public SharedPreferences skppreferences;
    /**
     * Stays 0 unless the hammer is used, then becomes 1. CompletionTimer.onFinish uses it to
     * choose the completion layout and the value stored under "edFs35".
     */
    public int skipUsed;
    public int edF;
    /**
     * Mirrors the "skp" preference. It is written back in saveProgress and after a rewarded ad.
     */
    public int hampCount;
    public LinearLayout linearLayout;
    public Vibrator vibrator;
    /**
     * Neither ad field is assigned a loaded ad anywhere in this class; mRewardedAd is only
     * cleared. The loaders created in onCreate are passed this activity.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Dial images, scaled in onCreate so their width equals the screen's shorter side.
     */
    public Bitmap frimg, swimg;
    public RewardedAd mRewardedAd;
    /**
     * Target of the ACTION_VIEW intent started from youtubeButton.
     */
    public String vdUrl = "https://videos.example/watch?v=level35";

    @Override
    public final void attachBaseContext(Context newBase) {
        // The activity's resources and strings come from the context returned by
        // LocaleWrapper.wrap, because it replaces the base context before onCreate runs.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    // Check level puzzle
    public final void checkSolved() {

        // Dial one needs 27 taps from 0 (27 × 10 = 270) and dial two needs 3 taps (3 × 30 = 90).
        // Because the angles wrap, 27 + 36k and 3 + 12k taps also work.
        if (firstAngle == 270 && secondAngle == 90) {

            rotizeButton1.setEnabled(false);
            rotizeButton2.setEnabled(false);

            linearLayout.setBackgroundResource(R.drawable.opened_qf);


            // saveProgress already calls disableButtons, so the second call below leaves the same
            // controls unclickable. The sound and vibration happen in between.
            saveProgress();
            // Sound defaults to on when "dang" has never been stored.
            soundEnabled = settingPreferences.getBoolean("dang", true);
            if (soundEnabled) soundPool.play(hampSoundId, 1, 1, 0, 0, 1);
            boolean vibration_level = PrefsHelper.getBoolean(settingPreferences2, "activity_setting", false);
            if (vibration_level) {
                // Vibrates for 400 ms, only when "activity_setting" is true; it defaults to false.
                vibrator.vibrate(400);
            }
            disableButtons();
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev35);


        rotizeButton1 = findViewById(R.id.rotateButton1);
        rotizeButton2 = findViewById(R.id.rotateButton2);
        hint1 = findViewById(R.id.hint1);
        hint22 = findViewById(R.id.hint22);
        linearLayout = findViewById(R.id.qflaka);
        hampButton = findViewById(R.id.hammer);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        // The video button stays disabled until the hint22 rewarded ad pays out.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);
        // In the solved state, the set rotation plus the tap offset is 90 + 270 = 360 for dial one
        // and 270 + 90 = 360 for dial two.
        rotizeButton1.setRotation(90);
        rotizeButton2.setRotation(270);

        // ads
        MobileAds.initialize(this, new NoOpListener4());
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(Levela35.this, getString(R.string.reward_hammer), adRequest, new HammerRewardedLoader(Levela35.this));

        AdRequest adRequest2 = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.InterID), adRequest2, new InterstitialLoader35(this));


        // Both fields refer to the same default preference store; they differ only in which key
        // each caller reads.
        settingPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingPreferences2 = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        levelTitle.setText(R.string.le35);

        // Default 0 means the level has not been completed yet.
        levelCompleted = PreferenceManager.getDefaultSharedPreferences(this).getInt("ggg35", 0);
        hampCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        hampButton.setText("" + hampCount);

        // Created here, before any path that calls saveProgress, which starts it. onDestroy
        // cancels it.
        completionTimer = new CompletionTimer();
        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);

        hampSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        rotize = soundPool.load(this, R.raw.rotated_things, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);


        // scale first dial bitmap to the screen
        Bitmap originalImage = BitmapFactory.decodeResource(getResources(), R.drawable.saat);
        int bitmapWidth = originalImage.getWidth();
        int bitmapHeight = originalImage.getHeight();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        int smallerDimension = Math.min(screenWidth, screenHeight);
        int newWidth = smallerDimension;
        // Height keeps the bitmap's aspect ratio. For example, a 500×400 image on a 1080×2340
        // screen gives newWidth 1080 and newHeight (1080 / 500f) × 400 = 864.
        int newHeight = (int) ((newWidth / (float) bitmapWidth) * bitmapHeight);
        frimg = Bitmap.createScaledBitmap(originalImage, newWidth, newHeight, true);


        // scale second dial bitmap to the screen
        Bitmap originalImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.saat3);
        int bitmapWidth2 = originalImage2.getWidth();
        int bitmapHeight2 = originalImage2.getHeight();
        DisplayMetrics displayMetrics2 = getResources().getDisplayMetrics();
        int screenWidth2 = displayMetrics2.widthPixels;
        int screenHeight2 = displayMetrics2.heightPixels;
        int smallerDimension2 = Math.min(screenWidth2, screenHeight2);
        int newWidth2 = smallerDimension2;
        // Same scaling as the first dial, applied to the second image.
        int newHeight2 = (int) ((newWidth2 / (float) bitmapWidth2) * bitmapHeight2);
        swimg = Bitmap.createScaledBitmap(originalImage2, newWidth2, newHeight2, true);

        // Handler button hint

        menuButton.setOnClickListener(v -> {
            // Every handler reads "dang" again on each click, so a changed setting applies to the
            // next sound.
            soundEnabled = settingPreferences.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
            Intent intent99 = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent99);

            Levela35.this.finish();
        });

        hampButton.setOnClickListener(v -> {
            // Spending a hammer skips the puzzle. With none left, a dialog offers a rewarded ad
            // instead.
            if (hampCount >= 1) {
                soundEnabled = settingPreferences.getBoolean("dang", true);
                if (soundEnabled)
                    soundPool.play(hampSoundId, 1, 1, 0, 0, 1);

                hampCount--;
                ButtonTextWriter.appendAndSetText(new StringBuilder(""), hampCount, hampButton);
                saveProgress();
                linearLayout.setBackgroundResource(R.drawable.opened_qf);
                // Setting this after saveProgress is still in time, because the timer's onFinish
                // runs two seconds later in a later callback and reads the field then.
                skipUsed = 1;
            } else if (hampCount <= 0) {

                dialog = new Dialog(Levela35.this);
                dialog.setContentView(R.layout.dialog_skip);

                dialog.setCanceledOnTouchOutside(false);

                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);


                dialog.show();
                bale.setOnClickListener(v1 -> {

                    // After a 500 ms delay, the rewarded ad is shown if one is still present.
                    new Handler().postDelayed(() -> {

                        // A null mRewardedAd means no ad has been assigned yet, or the one below
                        // was already shown. In that case nothing is shown here.
                        if (mRewardedAd != null) {
                            mRewardedAd.show(Levela35.this, rewardItem -> {
                                // The count is replaced by the reward amount, not added to it, and
                                // then stored under "skp".
                                hampCount = rewardItem.getAmount();

                                SharedPreferences.Editor spe = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

                                spe.putInt("skp", hampCount);
                                UiLogHelper.updateCounterButton(new StringBuilder(""), hampCount, hampButton, spe);

                                dialog.dismiss();
                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                            });
                        }

                    }, 500);


                    // This branch shows the ad at once and clears the field. The delayed check
                    // above therefore finds null unless the field is set again within the 500 ms.
                    if (Levela35.this.mRewardedAd != null) {
                        Levela35.this.mRewardedAd.show(Levela35.this, rewardItem -> {
                            hampCount = rewardItem.getAmount();

                            SharedPreferences.Editor spe = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

                            spe.putInt("skp", hampCount);
                            UiLogHelper.updateCounterButton(new StringBuilder(""), hampCount, hampButton, spe);

                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                        });
                        Levela35.this.mRewardedAd = null;
                    }


                });

                // Declining only closes the dialog; the hammer count is unchanged.
                naxer.setOnClickListener(v1 -> dialog.dismiss());
            }

        });


        // Handler events for hint interstitial ad
        this.hint1.setOnClickListener(v -> {
            soundEnabled = settingPreferences.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);

            new Handler().postDelayed(() -> {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Levela35.this);

                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(R.string.l35a);
                    hint1.setVisibility(View.GONE);
                    hint1.setEnabled(false);
                    hint22.setEnabled(true);
                    hint22.setVisibility(View.VISIBLE);

                } else {
                    Log.e("Ad pending", "");
                }
            }, 500);

            // The first hint appears at once whether or not an ad is loaded. The delayed branch
            // only repeats these same view updates after showing the ad.
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.l35a);
            hint1.setVisibility(View.GONE);
            hint1.setEnabled(false);
            hint22.setEnabled(true);
            hint22.setVisibility(View.VISIBLE);


        });

        // Handler events for hint2 RewardedAd
        hint22.setOnClickListener(v -> {
            dialog = new Dialog(Levela35.this);
            dialog.setContentView(R.layout.dialog_skip_hint);
            dialog.setCanceledOnTouchOutside(false);

            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);
            dialog.show();

            bale.setOnClickListener(v1 -> {
                soundEnabled = settingPreferences.getBoolean("dang", true);
                if (soundEnabled)
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);

                // Unlike the hammer dialog, this path does not clear mRewardedAd after showing it.
                new Handler().postDelayed(() -> {
                    if (Levela35.this.mRewardedAd != null) {
                        Levela35.this.mRewardedAd.show(Levela35.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                hintText.setText(R.string.l35b);
                                // Only one payout is needed: after it, hint22 stops taking clicks
                                // and the video button is enabled.
                                hint22.setClickable(false);
                                youtubeButton.setEnabled(true);
                                youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                rewardItem.getAmount();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // Without a loaded ad, the dialog stays open and the second hint stays
                        // hidden.
                        Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                    }
                }, 500);


            });

            naxer.setOnClickListener(v1 -> dialog.dismiss());

        });

        // Handler events for video play

        youtubeButton.setOnClickListener(v -> {
            soundEnabled = settingPreferences.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
            // Whether an ad existed is captured at click time and decides which path opens the
            // video.
            boolean adLoaded = mInterstitialAd != null;
            new Handler().postDelayed(() -> {

                // If an ad existed at the click but the field is null 500 ms later, nothing opens;
                // only a log line is written.
                if (adLoaded && mInterstitialAd != null) {
                    mInterstitialAd.show(Levela35.this);
                    // after showing the ad, open the video link
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vdUrl));
                    startActivity(intent);
                    Log.i("Video", "Video Playing....");

                } else {
                    Log.e("Ad pending", "");
                }
            }, 500);


            // With no ad at the click, the link opens at once, without the delay.
            if (!adLoaded) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vdUrl));
                startActivity(intent);
                Log.i("Video", "Video Playing....");
            }


        });

        rotizeButton1.setOnClickListener(v -> {

            int angle = firstAngle;
            // Arguments are evaluated left to right, so fromDegrees is the old angle and angle
            // then holds old + 10. For example, 350 animates to 360 and is stored as 0.
            RotateAnimation rotateAnimation = new RotateAnimation(angle, angle += 10,
                    rotizeButton1.getWidth() / 2, rotizeButton1.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotateAnimation, 0L, true);
            rotizeButton1.startAnimation(rotateAnimation);
            firstAngle = angle;
            firstAngle = firstAngle % 360;
            // The solved check runs before this tap's sound. On the solving tap, the rotate sound
            // still plays after the dials are disabled.
            checkSolved();
            soundEnabled = settingPreferences.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(rotize, 1, 1, 0, 0, 1);


        });
        rotizeButton1.setImageBitmap(frimg);

        rotizeButton2.setOnClickListener(v -> {

            int angle = secondAngle;
            // Same pattern with a step of 30. For example, 330 animates to 360 and is stored as 0.
            RotateAnimation rotateAnimation = new RotateAnimation(angle, angle += 30,
                    rotizeButton2.getWidth() / 2, rotizeButton2.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotateAnimation, 0L, true);
            rotizeButton2.startAnimation(rotateAnimation);
            secondAngle = angle;
            secondAngle = secondAngle % 360;
            checkSolved();
            soundEnabled = settingPreferences.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(rotize, 1, 1, 0, 0, 1);


        });
        rotizeButton2.setImageBitmap(swimg);


        // Only a recreated activity restores angles. A fresh start keeps both at 0 and the
        // rotations set above.
        if (savedInstanceState != null) {
            firstAngle = savedInstanceState.getInt("ANGLE1");
            secondAngle = savedInstanceState.getInt("ANGLE2");
            SoundAnimationUtils.holdRotation(rotizeButton1, firstAngle);
            SoundAnimationUtils.holdRotation(rotizeButton2, secondAngle);

        }
    }

    /**
     * Relies on the listeners attached in onCreate. Attaching a click listener makes a view
     * clickable again, so this must run after them, as it does when the level is solved or
     * skipped.
     */
    public final void disableButtons() {
        menuButton.setClickable(false);
        hint1.setClickable(false);
        hint22.setClickable(false);
        youtubeButton.setClickable(false);
        hampButton.setClickable(false);
        rotizeButton1.setClickable(false);
        rotizeButton2.setClickable(false);
    }

    @Override
    public final void onBackPressed() {
        // Back is swallowed. This level is left only through menuButton, which opens MainActivity
        // and finishes, or through the completion dialog.
        return;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys match the ones read back at the end of onCreate.
        outState.putInt("ANGLE1", firstAngle);
        outState.putInt("ANGLE2", secondAngle);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from building a completion dialog after the activity is gone.
        completionTimer.cancel();
        if (soundPool != null) {
            // The null check and reset keep a second release from running on the same pool.
            soundPool.release();
            soundPool = null;
        }
    }


    /**
     * A one-shot delay between solving or skipping and the completion dialog, started only from
     * saveProgress.
     */
    public final class CompletionTimer extends CountDownTimer {

        public CompletionTimer() {
            // Runs for 2000 ms with 1000 ms ticks. onTick does nothing, so only onFinish matters,
            // about two seconds after start.
            super(2000, 1000);
        }

        @Override
        public final void onTick(long l) {
        }

        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela35.this);
            // In this class skipUsed is only ever 0 or 1, so exactly one of these two blocks runs
            // and sets the layout.
            if (skipUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                edF = 0;
                skppreferences = PreferenceManager.getDefaultSharedPreferences(Levela35.this.getApplicationContext());
                SharedPreferences.Editor edit = skppreferences.edit();
                edit.putInt("edFs35", edF);
                edit.apply();
            }
            if (skipUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                edF = 1;
                skppreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = skppreferences.edit();
                edit.putInt("edFs35", edF);
                edit.apply();
            }
            // The dialog cannot be dismissed by touch or cancel, and back is swallowed, so its two
            // buttons are the only way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);


            // Both completion layouts must provide the bale and naxer ids.
            Button start = dialog.findViewById(R.id.bale);
            Button menu = dialog.findViewById(R.id.naxer);

            dialog.show();
            start.setOnClickListener(v -> {
                // An interstitial, when one is loaded, shows before moving on to Levela36.
                if (mInterstitialAd != null) {
                    // The ad is shown, then Levela36 starts and this activity finishes in the same
                    // click, with no wait for the ad to close.
                    mInterstitialAd.show(Levela35.this);
                }
                    Intent intent99 = new Intent(getApplicationContext(), Levela36.class);
                    startActivity(intent99);
                    Levela35.this.finish();
                    dialog.dismiss();

            });
            menu.setOnClickListener(v -> {
                Intent intent14 = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent14);
                Levela35.this.finish();
                dialog.dismiss();
            });
        }

    }

    /**
     * Shared by the solve and hammer paths. It locks the controls, records completion, stores the
     * hammer count and starts the completion timer.
     */
    public final void saveProgress() {
        disableButtons();
        // Only the first completion writes "fthw"; replays skip it because "ggg35" is already 1.
        if (levelCompleted == 0) {
            savedLevel = 35;
            SharedPreferences.Editor lKs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            lKs.putInt("fthw", savedLevel);
            lKs.apply();
        }
        levelCompleted = 1;
        SharedPreferences.Editor pre = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        pre.putInt("ggg35", levelCompleted);
        pre.apply();
        SharedPreferences.Editor kappp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Stores the hammer count here, so the decrement from the hammer path is saved by this
        // write.
        kappp.putInt("skp", hampCount);
        kappp.apply();
        // Starting the timer is the last step, after all preference writes are queued.
        completionTimer.start();

    }


}
