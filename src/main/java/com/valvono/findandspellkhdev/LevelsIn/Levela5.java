/*
 * Runs level 5 as an activity with one tap on the pass button opening the lock, or a stored hammer
 * skipping the level, while hint taps show two texts and then unlock a video link. Both the pass
 * and the hammer paths meet in completeLevel, which locks every control, writes progress to the
 * default shared preferences and starts FinishTimer. That timer's onFinish picks the end dialog
 * from the shared hammerUsed flag. The rewarded and interstitial ad fields stay null until set, so
 * each handler that uses them checks first.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.AdLoadCallbackL8;
import app.ads.ButtonTextWriter;
import app.ads.InterstitialLoader5;
import app.ads.NoOpCallback1;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;
import util.LocaleWrapper;
import util.PrefsHelper;

/**
 * Level 5 screen, in the shape of Levela4: one tap on the pass button (btnPass5) opens the lock,
 * or a hammer skips the level. Completion writes "fthw" (first time only), "ggg5", "skp" and,
 * 2 s later, "edFs5"; the dialog then leads to Levela6 or MainActivity.
 */
public class Levela5 extends AppCompatActivity {
    /**
     * Released in onDestroy; play() must not be called after that.
     */
    public SoundPool soundPool;
    public Vibrator vibrator;
    public int keySoundId, hammerSoundId, waterSoundId;
    public Button menuButton, hint1Button, hint2Button, hammerButton, youtubeButton, passButton;
    public TextView levelTitle, hintText;
    public LinearLayout lockLayout;
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public SharedPreferences prefs;
    public Dialog dialog;
    public FinishTimer finishTimer;
    /**
     * levelDone mirrors "ggg5" (0 until the first completion), hammerCount mirrors "skp", and
     * hammerUsed becomes 1 only on the hammer path, where it picks the end dialog and the stored
     * "edFs5".
     */
    public int levelDone, hammerCount, hammerUsed;
    public String videoUrl = "https://youtu.be/VIDEO_ID?list=PLAYLIST_ID";

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Empty, so Back does nothing and the screen is left only through the menu button or the end
     * dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a pending FinishTimer from opening its dialog on a destroyed
        // activity, for example when the level is closed within 2 s of completion.
        finishTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    /** Plays a sound when "dang" (default on) allows it. */
    public final void play(int soundId) {
        if (prefs.getBoolean("dang", true)) {
            // Left and right volume 1, priority 0, no loop, normal rate; every sound in this
            // screen goes through this check.
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev5);

        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        lockLayout = findViewById(R.id.qflaka);
        hammerButton = findViewById(R.id.hammer);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        // Stays disabled until the second hint enables it.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);
        passButton = findViewById(R.id.btnPass5);

        // The two loader callbacks get this activity; until they provide ads, rewardedAd and
        // interstitialAd stay null and the hint, video and hammer handlers fall back.
        MobileAds.initialize(this, new NoOpCallback1());
        RewardedAd.load(this, getString(R.string.reward_hammer), new AdRequest.Builder().build(), new AdLoadCallbackL8(this));
        InterstitialAd.load(this, getString(R.string.InterID), new AdRequest.Builder().build(), new InterstitialLoader5(this));

        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        levelTitle.setText(R.string.le5);
        // Read once here, so completeLevel can tell a first completion (0) from a repeat.
        levelDone = prefs.getInt("ggg5", 0);
        finishTimer = new FinishTimer();

        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        keySoundId = soundPool.load(this, R.raw.key_sound, 1);
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        waterSoundId = soundPool.load(this, R.raw.woda, 1);

        // Defaults to 0, in which case the first hammer tap opens the skip dialog instead of
        // skipping.
        hammerCount = prefs.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(new StringBuilder(), hammerCount, hammerButton);

        passButton.setOnClickListener(v -> {
            play(hammerSoundId);
            if (PrefsHelper.getBoolean(prefs, "activity_setting", false)) {
                // Vibration is opt-in: "activity_setting" defaults to false, unlike the "dang"
                // sound switch.
                vibrator.vibrate(400L);
            }
            lockLayout.setBackgroundResource(R.drawable.opened_qf);
            completeLevel();
        });

        menuButton.setOnClickListener(v -> {
            play(waterSoundId);
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });

        hammerButton.setOnClickListener(v -> {
            // With "skp" = 2 a tap leaves 1; completeLevel then writes that 1 back and makes this
            // button unclickable, so a second tap during the 2 s wait cannot spend another hammer.
            if (hammerCount >= 1) {
                play(hammerSoundId);
                hammerCount--;
                ButtonTextWriter.appendAndSetText(new StringBuilder(), hammerCount, hammerButton);
                // Must be set before completeLevel starts the timer, because onFinish reads it to
                // choose the skip dialog.
                hammerUsed = 1;
                lockLayout.setBackgroundResource(R.drawable.opened_qf);
                completeLevel();
            } else {
                // No hammers left: a rewarded ad sets the count to the reward amount.
                dialog = new Dialog(Levela5.this);
                dialog.setContentView(R.layout.dialog_skip);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);
                dialog.show();
                bale.setOnClickListener(b -> {
                    if (rewardedAd != null) {
                        rewardedAd.show(Levela5.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem item) {
                                // The count is replaced by the reward amount, not added to it;
                                // this branch is reached only when the count is below 1.
                                hammerCount = item.getAmount();
                                SharedPreferences.Editor e = prefs.edit();
                                e.putInt("skp", hammerCount);
                                UiLogHelper.updateCounterButton(new StringBuilder(), hammerCount, hammerButton, e);
                                dialog.dismiss();
                                // The text is fixed and does not follow item.getAmount().
                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                    }
                });
                naxer.setOnClickListener(b -> dialog.dismiss());
            }
        });

        // First hint: shown at once; the interstitial follows after 500 ms if one is loaded.
        hint1Button.setOnClickListener(v -> {
            play(waterSoundId);
            // The Handler is created on the UI thread running this listener, so the ad is shown
            // there 500 ms later, after the hint text below is already visible.
            new Handler().postDelayed(() -> {
                if (interstitialAd != null) {
                    interstitialAd.show(Levela5.this);
                } else {
                    Log.e("Ad pending", "");
                }
            }, 500);
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.l5a);
            // Hint 1 disappears for good and hint 2 takes its place, so the hints can only be
            // taken in order.
            hint1Button.setVisibility(View.GONE);
            hint1Button.setEnabled(false);
            hint2Button.setEnabled(true);
            hint2Button.setVisibility(View.VISIBLE);
        });

        // Second hint: shows l5b and unlocks the video button, as in Levela4.
        hint2Button.setOnClickListener(v -> {
            play(keySoundId);
            hintText.setText(R.string.l5b);
            // Made unclickable after one use, so further taps do not replay the sound or the
            // toast.
            hint2Button.setClickable(false);
            youtubeButton.setEnabled(true);
            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
        });

        youtubeButton.setOnClickListener(v -> {
            play(waterSoundId);
            // The video intent is started whether or not an interstitial was shown.
            if (interstitialAd != null) {
                interstitialAd.show(Levela5.this);
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
        });

        // Hidden at start; hint 1 is what makes it visible.
        hintText.setVisibility(View.INVISIBLE);
    }

    /** Locks every control, records the completion and starts the 2 s timer to the end dialog. */
    public final void completeLevel() {
        // All six controls go unclickable before any write, so no other tap can start a second
        // completion or leave the level during the 2 s wait.
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        passButton.setClickable(false);
        SharedPreferences.Editor e = prefs.edit();
        // Only a first completion writes "fthw" = 5; a replay (levelDone already 1) leaves it as
        // it was.
        if (levelDone == 0) {
            e.putInt("fthw", 5);
        }
        levelDone = 1;
        e.putInt("ggg5", levelDone);
        // Persists the hammer count after a possible decrement, so a spent hammer stays spent.
        e.putInt("skp", hammerCount);
        e.apply();
        // Started once per completion, since every control that calls completeLevel is now
        // unclickable.
        finishTimer.start();
    }

    /**
     * Non-static inner class so onFinish can reach hammerUsed, prefs and dialog of the activity.
     */
    public final class FinishTimer extends CountDownTimer {
        public FinishTimer() {
            // Runs 2000 ms with 1000 ms ticks; only the end at 2 s does anything.
            super(2000L, 1000L);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            // dialog3 after a solve ("edFs5" = 0), dialog_levelskip after a hammer ("edFs5" = 1).
            dialog = new Dialog(Levela5.this);
            // dialog_levelskip after a hammer (hammerUsed 1), dialog3 after a pass-button solve
            // (hammerUsed 0).
            dialog.setContentView(hammerUsed == 1 ? R.layout.dialog_levelskip : R.layout.dialog3);
            prefs.edit().putInt("edFs5", hammerUsed).apply();
            dialog.setCanceledOnTouchOutside(false);
            // Along with setCanceledOnTouchOutside, this keeps Back and outside taps from closing
            // the dialog, so the player must pick Yes or No.
            dialog.setCancelable(false);
            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);
            dialog.show();
            bale.setOnClickListener(v -> {
                // Yes leads on to Levela6, and finish() removes this level from the back stack.
                startActivity(new Intent(getApplicationContext(), Levela6.class));
                finish();
                dialog.dismiss();
            });
            naxer.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                dialog.dismiss();
            });
        }
    }
}
