/*
 * Runs one level screen: a seek bar that, once pushed to 100, plays a sound, changes the
 * background and calls startLevel, which locks the screen and starts a two-second timer whose
 * onFinish shows a dialog to go to Levela2 or back to MainActivity. A hammer button does the same
 * jump without the seek bar, spending one counter stored under "skp"; with none left, it offers a
 * rewarded ad that refills the counter. Hint buttons reveal two hint texts in order and then
 * unlock a video button, with interstitial ads posted half a second later. The fields dialog,
 * hammerCount and skipMode are shared between the click handlers and the timer, and skipMode
 * decides which end dialog the timer shows.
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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.InterstitialLoadCallback08;
import app.ads.AdLoadCallback03;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela1 extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Reused for both the skip-offer dialog and the end-of-level dialog, so each one overwrites
     * the other's reference.
     */
    public Dialog dialog;
    /**
     * Both ad fields are only null-checked here before showing; while they are null, the delayed
     * blocks show no ad.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public TextView titleText;
    public TextView hintText;
    public Button menuButton;
    public Button hint1Button;
    public Button hint2Button;
    public Button youtubeButton;
    public SeekBar progressBar;
    public LinearLayout containerLayout;
    public int ddjSoundId;
    public int wodaSoundId;
    public int metalSoundId;
    /**
     * Reread from "dang" (default true) before every sound, so a changed setting applies at the
     * next click.
     */
    public Boolean soundEnabled;
    public SoundPool soundPool;
    public Vibrator vibrator;
    public LevelCountdownTimer levelTimer;
    public Button hammerButton;
    /**
     * Mirrors the "skp" preference; startLevel and the reward handler write it back.
     */
    public int hammerCount;
    public SharedPreferences defaultPrefs;
    public SharedPreferences settingsPrefs;
    public SharedPreferences prefs;
    /**
     * Saved under "edFs1" by the timer: 0 after a normal finish, 1 after a hammer skip.
     */
    public int dialogType = 0;
    public int firstTimeFlag;
    /**
     * Loaded from "ggg1"; 0 means the level has never been started, which is what lets startLevel
     * set "fthw" only once.
     */
    public int roundStarted = 0;
    public String videoUrl = "https://youtu.be/VIDEO_ID?list=PLAYLIST_ID";
    /**
     * Set to 1 by the hammer path before the timer fires, so onFinish shows the skip dialog
     * instead of the normal one.
     */
    public int skipMode = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lev1);
        hammerButton = (Button) findViewById(R.id.hammer);
        titleText = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        hint1Button = (Button) findViewById(R.id.hint1);
        hint2Button = (Button) findViewById(R.id.hint22);
        menuButton = (Button) findViewById(R.id.hint);
        // Stays disabled until the second hint is read.
        youtubeButton.setEnabled(false);
        progressBar = (SeekBar) findViewById(R.id.seekBar);
        containerLayout = (LinearLayout) findViewById(R.id.fsfs);

        MobileAds.initialize(this, new NoOpCallback1());

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.reward_hammer), adRequest, new AdLoadCallback03(this));

        AdRequest.Builder requestBuilder1 = new AdRequest.Builder();
        AdRequest adRequest2 = requestBuilder1.build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.InterID), adRequest2, new InterstitialLoadCallback08(this));

        // Read from the default preferences so hammers carry across levels and restarts.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        hammerButton.setText("" + hammerCount);

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        titleText.setText(R.string.le1);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(wodaSoundId, 1, 1, 0, 0, 1f);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One or more hammers: spend one, save the new count through startLevel and skip
                // straight to the end of the level.
                if (hammerCount >= 1) {
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(new StringBuilder(), hammerCount, hammerButton);
                    // startLevel runs before skipMode is set, which still works because the
                    // timer's onFinish only reads skipMode two seconds later.
                    startLevel();
                    // setProgress(100) also fires the seek bar listener, which plays the sound,
                    // changes the background and calls startLevel again; the cancel-and-start at
                    // the end of startLevel restarts the two-second countdown from that point.
                    progressBar.setProgress(100);
                    skipMode = 1;
                    disableClicks();
                } else if (hammerCount <= 0) {
                    // No hammers left: offer a rewarded ad in a dialog that a tap outside will not
                    // close.
                    dialog = new Dialog(Levela1.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button baleButton = (Button) dialog.findViewById(R.id.bale);
                    Button naxerButton = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();
                    baleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela1.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The count is replaced by the reward amount, not
                                                // added to, then saved under "skp" through the
                                                // editor passed along with the button.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(new StringBuilder(), hammerCount, hammerButton, editor);
                                                // The dialog closes only when a reward is earned; if
                                                // no ad has been assigned, the tap does nothing and
                                                // the dialog stays open.
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);
                        }
                    });

                    naxerButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining only closes the dialog; the count stays at zero.
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(metalSoundId, 1, 1, 0, 0, 1f);
                }
                // The ad is shown half a second after the click; the hint below is revealed right
                // away, whether or not an ad is ready.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela1.this);
                            // Repeats the immediate reveal below, so the hint state ends up the
                            // same after the ad.
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l1a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l1a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });

        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(metalSoundId, 1, 1, 0, 0, 1f);
                }
                // Second hint: it replaces the first text and unlocks the video button;
                // setClickable(false) blocks a repeat tap while the button stays visible.
                hintText.setText(R.string.l1b);
                hint2Button.setClickable(false);
                youtubeButton.setEnabled(true);
                youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
            }
        });

        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(wodaSoundId, 1, 1, 0, 0, 1f);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela1.this);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // The video is opened right away whatever the ad state; the delayed block only
                // shows the ad.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                Log.i("Video", "Video Playing....");
            }
        });

        levelTimer = new LevelCountdownTimer();
        // Hidden until the first hint is requested.
        hintText.setVisibility(View.INVISIBLE);
        progressBar.setMax(100);
        progressBar.setProgress(0);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // SoundPool.load works asynchronously, so a play call made before loading finishes may
        // make no sound.
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
        ddjSoundId = soundPool.load(this, R.raw.ddj, 1);
        metalSoundId = soundPool.load(this, R.raw.metal_s, 1);
        wodaSoundId = soundPool.load(this, R.raw.woda, 1);

        // Restores whether this level was ever started, so the "fthw" write in startLevel happens
        // only on the first run.
        roundStarted = PreferenceManager.getDefaultSharedPreferences(this).getInt("ggg1", 0);

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Checked on every change, including the programmatic setProgress(100) from the
                // hammer path; after startLevel disables the bar, no drag can cross 100 again.
                if (progressBar.getProgress() >= 100) {
                    soundEnabled = defaultPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(ddjSoundId, 1, 1, 0, 0, 1f);
                    }
                    containerLayout.setBackgroundResource(R.drawable.usidd_zip_open);
                    startLevel();
                }
                // Exact equality means a drag that jumps past 50 without landing on it plays no
                // midpoint sound.
                if (progressBar.getProgress() == 50) {
                    soundEnabled = defaultPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(ddjSoundId, 1, 1, 0, 0, 1f);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Stops a pending countdown so onFinish cannot build a dialog on a destroyed activity,
        // then frees the sound pool.
        levelTimer.cancel();
        soundPool.release();
        super.onDestroy();
    }

    public final void startLevel() {
        // Locks input first, so no further click can start the level a second time while the
        // countdown runs.
        disableClicks();
        // Vibrates for 400 ms only when the "activity_setting" preference is true.
        if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
            vibrator.vibrate(400);
        }
        if (roundStarted == 0) {
            firstTimeFlag = 1;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", firstTimeFlag);
            editor.apply();
        }
        // Saved as 1 under "ggg1", so later launches skip the first-time branch above.
        roundStarted = 1;
        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor1.putInt("ggg1", roundStarted);
        editor1.apply();
        levelTimer.start();

        // Saves the hammer count here so a spent hammer is stored even if the activity closes
        // before the dialog.
        SharedPreferences.Editor hammerEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        hammerEditor.putInt("skp", hammerCount);
        hammerEditor.apply();
        // Cancel-then-start makes repeated calls restart the countdown instead of overlapping it.
        levelTimer.cancel();
        levelTimer.start();
    }

    /**
     * This changes clickability and disables the progress bar, so it can no longer be dragged;
     * other enabled states and visibility stay as they are.
     */
    public final void disableClicks() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        hammerButton.setClickable(false);
        youtubeButton.setClickable(false);
        progressBar.setEnabled(false);
        containerLayout.setClickable(false);
    }

    /**
     * Fires onFinish once, 2000 ms after start; the 1000 ms ticks do nothing.
     */
    public final class LevelCountdownTimer extends CountDownTimer {
        public LevelCountdownTimer() {
            super(2000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dialog = new Dialog(Levela1.this);

            // skipMode 0 means the seek bar was completed normally, 1 means a hammer was spent;
            // the chosen layout and the value saved under "edFs1" follow it.
            if (skipMode == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogType = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putInt("edFs1", dialogType);
                prefsEditor.apply();
            }

            if (skipMode == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogType = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor prefsEditor1 = prefs.edit();
                prefsEditor1.putInt("edFs1", dialogType);
                prefsEditor1.apply();
            }

            dialog.setCanceledOnTouchOutside(false);
            // The dialog can be closed only through its two buttons.
            dialog.setCancelable(false);
            Button baleButton = (Button) dialog.findViewById(R.id.bale);
            Button naxerButton = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();

            baleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the next level; this activity and its dialog stay open underneath.
                    Intent intent = new Intent(getApplicationContext(), Levela2.class);
                    startActivity(intent);
                }
            });

            naxerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    // Returns to the menu and closes this level, dismissing the dialog as the
                    // activity finishes.
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }
}
