/*
 * Runs level 63 of the game, where two buttons each cycle a number label on tap and the level is
 * solved once both counters reach a set pair of values. Solving, or spending a stored hammer, goes
 * through finishLevel, which locks the buttons, saves progress to the default shared preferences
 * and starts a two-second LevelTimer. When the timer finishes, a dialog offers the next level
 * (Levela64) or the main menu. Its layout depends on whether the level was skipped with a hammer.
 * Interstitial and rewarded ads are loaded in onCreate, and the hint, video, skip and next-level
 * buttons consult them before acting. Hammer count ("skp") and solved flag ("ggg63") persist
 * across launches.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.AdLoadCallbackJb;
import app.ads.RewardedLoader63;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * onClick below serves only the two cycling buttons, which onCreate registers with this activity;
 * every other button gets its own anonymous listener.
 */
public class Levela63 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null until assigned; each use checks for null first, and the hammer skip dialog clears it
     * right after showing it.
     */
    public RewardedAd rewardedAd;
    /**
     * Each show site checks this for null, so the flow continues without an ad when none has
     * loaded.
     */
    public InterstitialAd interstitialAd;
    public SoundPool soundPool;
    /**
     * IDs returned by soundPool.load in onCreate; they are passed to soundPool.play whenever the
     * "dang" preference allows sound.
     */
    public int clickSoundId, openSoundId,tapSoundId;
    public TextView levelTitle;
    public Button menuButton,youtubeButton;
    public Button hint1Button,hint2Button;
    /**
     * hammerCount mirrors the "skp" preference; hintUsed becomes 1 only after a hammer skip and
     * selects the layout of the end-of-level dialog.
     */
    public int dialogState = 0, hammerCount, levelNumber, hintUsed;
    /**
     * Restored from "ggg63" in onCreate, so a level solved in an earlier session starts at 1.
     */
    public int levelSolved = 0;
    public LinearLayout progress;
    public Dialog dialog;
    public SharedPreferences prefs, activityPrefs;
    public LevelTimer timer;
    /**
     * Each counter is the next index into numberLabels, so it runs one ahead of the label its
     * button shows.
     */
    public int tapCount1 = 0,tapCount2 = 0;
    public String youtubeUrl = "https://youtu.be/mzwwlRA9LPg";
    public TextView hintTextView;
    public Button cycleButton1,cycleButton2,hammerButton;
    public ArrayList<String> numberLabels = new ArrayList<>();
    public SharedPreferences settingsPrefs;
    public Vibrator vibrator;
    public Boolean soundEnabled;

    /**
     * Shared end point for a real solve and a hammer skip. Disabling all seven buttons first stops
     * further taps, skips or ad prompts during the two seconds before the timer's dialog appears.
     */
    public final void finishLevel() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        cycleButton1.setClickable(false);
        cycleButton2.setClickable(false);
        // Only on the first solve is 63 written under "fthw"; a replay of a solved level leaves
        // that key untouched.
        if (levelSolved==0){
            levelNumber = 63;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();

        }
        levelSolved = 1;
        // Order matters: a hammer skip decrements hammerCount before calling here, so the saved
        // "skp" value already excludes the spent hammer.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg63", levelSolved);
        editor.apply();
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor2.putInt("skp", hammerCount);
        editor2.apply();
        // The timer does nothing on ticks; its onFinish after two seconds shows the next-level
        // dialog.
        timer.start();
    }

    /**
     * Because the counters run one ahead of the labels, the targets 11 and 7 match the first
     * button showing "10" and the second showing "6". For example, eleven taps from the start show
     * "0" through "10" and leave tapCount1 at 11.
     */
    public final void checkSolved() {
        if (tapCount1 == 11 && tapCount2 == 7) {
            // The sound flag is reread on every play, defaulting to on, so a settings change takes
            // effect without restarting the activity.
            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(openSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration defaults to off when "activity_setting" was never stored.
            Boolean vibrationEnabled = PrefsHelper.getBoolean(activityPrefs, "activity_setting", false);
            if (vibrationEnabled) {
                vibrator.vibrate(400);
            }
            // Fades from fully transparent to opaque, with 1500 passed to the helper as the timing
            // value.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500);
            // The background is swapped before the animation starts, so the opened image is what
            // fades in.
            progress.setBackgroundResource(R.drawable.opened_qf);
            progress.startAnimation(fadeIn);
            finishLevel();
        }

    }
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
    /**
     * With back blocked, the only ways out are the menu button and the end-of-level dialog.
     */
    public final void onBackPressed() {
        //Do nothing to block the back button
    }

    /**
     * Binds the views, registers listeners, starts the ad loads and restores the solved flag and
     * hammer count from preferences.
     */
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lev63);
        hint1Button = (Button) findViewById(R.id.hint1);
        hint2Button = (Button) findViewById(R.id.hint22);
        progress = (LinearLayout) findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintTextView = findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // The video button stays disabled until the rewarded ad behind the second hint grants it.
        youtubeButton.setEnabled(false);
        menuButton = (Button) findViewById(R.id.hint);
        cycleButton2 = (Button) findViewById(R.id.shash);
        cycleButton1 = findViewById(R.id.daa);
        cycleButton1.setOnClickListener(this);
        cycleButton2.setOnClickListener(this);
        // Index i holds the text of i, so numberLabels.get(tapCount) shows the counter's current
        // value.
        numberLabels.add("0");
        numberLabels.add("1");
        numberLabels.add("2");
        numberLabels.add("3");
        numberLabels.add("4");
        numberLabels.add("5");
        numberLabels.add("6");
        numberLabels.add("7");
        numberLabels.add("8");
        numberLabels.add("9");
        numberLabels.add("10");
        numberLabels.add("11");
        numberLabels.add("12");
        numberLabels.add("13");
        numberLabels.add("14");


        MobileAds.initialize(this, new NoOpCallback1());

// Load Reward Ad
        RewardedAd.load(
                this,
                getString(R.string.reward_hammer),
                new AdRequest.Builder().build(),
                new RewardedLoader63(this)
        );


       // The load callback receives this activity, and interstitialAd stays null here until it is
       // assigned.
       InterstitialAd.load(
                this,
               getString(R.string.InterID),
               new AdRequest.Builder().build(),
               new AdLoadCallbackJb(this)
        );
        BaseAdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // settingsPrefs and activityPrefs both come from the default preferences file; they differ
        // only in which flags are read through them.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        activityPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le63);
        levelSolved = defaultSharedPreferences.getInt("ggg63", 0);
        // Created here but started only in finishLevel.
        timer = new LevelTimer();
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintTextView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        // The IDs for key_sound and metal_s are not stored, so nothing here can play them.
        soundPool.load(this, R.raw.key_sound, 1);
        openSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        tapSoundId = soundPool.load(this, R.raw.jk, 1);
        SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to 0 on first run, which sends the first hammer tap to the skip dialog.
        hammerCount = defaultSharedPreferences2.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
        // Finishing after starting MainActivity removes this level from the back stack.
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                Levela63.this.startActivity(intent);
                Levela63.this.finish();
            }
        });
        // With a hammer available the level ends at once. Otherwise a dialog offers a rewarded ad
        // that refills the count.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int i = hammerCount;
                if (i >= 1) {
                    soundEnabled = settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(openSoundId, 1, 1, 0, 0, 1);
                    }
                    // The button text is refreshed before finishLevel so the saved value and the
                    // displayed value agree.
                    hammerCount--;

                    // Update counter on hammer button
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

                    // Finish the level
                    finishLevel();
                    progress.setBackgroundResource(R.drawable.opened_qf);
                    // Set after finishLevel but read only in the timer's onFinish two seconds
                    // later, so the skip layout is chosen.
                    hintUsed = 1;
                } else if (i <= 0) {
                    // Show skip dialog if no hammers left
                    dialog = new Dialog(Levela63.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    // Touching outside the dialog does not close it; it closes through its own
                    // buttons or after the reward.
                    dialog.setCanceledOnTouchOutside(false);

                    Button dialogButtonBale = dialog.findViewById(R.id.bale);
                    Button dialogButtonNaxer = dialog.findViewById(R.id.naxer);

                    dialog.show();

                    // Yes button in the dialog
                    dialogButtonBale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View dialogView) {
                            // A loaded ad is shown at once below and rewardedAd is then nulled, so
                            // this delayed block shows one only if none was loaded at the tap.
                            new Handler().postDelayed(() -> {

                                if (rewardedAd != null) {
                                    OnUserEarnedRewardListener rewardCallback = new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@androidx.annotation.NonNull RewardItem rewardItem) {
                                            // Assigned rather than added; this branch is reached
                                            // only when the count was zero or below, so the new
                                            // count is the reward amount.
                                            hammerCount = rewardItem.getAmount();
                                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                            editor.putInt("skp", hammerCount);
                                            // The editor holding the new count is handed to the
                                            // helper together with the button whose text shows the
                                            // count.
                                            UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);

                                            dialog.dismiss();
                                            // The toast text is fixed and does not reflect the
                                            // actual reward amount.
                                            Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                        }
                                    };

                                    rewardedAd.show(Levela63.this, rewardCallback);
                                }
                            }, 500); // delay of half a second

                            if (rewardedAd != null) {
                                OnUserEarnedRewardListener rewardCallback = new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(@androidx.annotation.NonNull RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);

                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                };

                                rewardedAd.show(Levela63.this, rewardCallback);
                                // Clearing the reference here is what keeps the delayed block
                                // above from showing this same ad a second time.
                                rewardedAd = null;
                            }
                        }
                    });

                    // No button in the dialog
                    dialogButtonNaxer.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        // The first hint appears immediately on tap. If an interstitial is ready half a second
        // later, the ad is shown and the same view changes are applied again; otherwise only a log
        // entry is written.
        hint1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela63.this);
                            hintTextView.setVisibility(View.VISIBLE);
                            hintTextView.setText(R.string.l63a);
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
                hintTextView.setText(R.string.l63a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });
        // The second hint is gated behind a rewarded ad. Earning the reward replaces the hint text
        // and unlocks the video button.
        hint2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog = new Dialog(Levela63.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);

                Button dialogButtonBale = dialog.findViewById(R.id.bale);
                Button dialogButtonNaxer = dialog.findViewById(R.id.naxer);
                dialog.show();
                dialogButtonBale.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        soundEnabled = settingsPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Unlike the skip dialog, this path leaves rewardedAd set after
                                // showing it.
                                if (rewardedAd != null) {
                                    OnUserEarnedRewardListener rewardCallback = new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@androidx.annotation.NonNull RewardItem rewardItem) {
                                            hintTextView.setText(R.string.l63b);
                                            hint2Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();
                                            dialog.dismiss();
                                        }
                                    };

                                    // Show the ad using the callback
                                    rewardedAd.show(Levela63.this, rewardCallback);
                                } else {
                                    // Shown when no rewarded ad has loaded; the dialog stays open
                                    // so the user can retry.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);
                    }
                });
                dialogButtonNaxer.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }

        });
        // With an interstitial loaded, the ad and the video open together after the delay. With
        // none loaded at tap time, the video opens immediately and the delayed block only logs.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela63.this);
                            // ACTION_VIEW with the stored URL lets the system choose an app that
                            // can open it.
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(youtubeUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                if (interstitialAd == null) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(youtubeUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });

	}
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from building a dialog on an activity that is gone;
        // releasing the pool frees its loaded sounds.
        timer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
    }
    /**
     * Plays the shared tap sound, then advances whichever cycling button was tapped and rechecks
     * the solve condition.
     */
    public void onClick(View view) {
        soundEnabled = settingsPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
        }
        if (view == cycleButton1) {
            // Post-increment shows the label at the current index and then moves the counter on;
            // the first tap shows "0" and leaves the counter at 1.
            cycleButton1.setText(numberLabels.get(tapCount1++));
            if (tapCount1 <= numberLabels.size()) {
                checkSolved();
                // Wraps the cycle. After "13" is shown the counter is 14, and resetting it to 0
                // makes the next tap show "0" again.
                if (tapCount1 >= 14) {
                    tapCount1 = 0;
                    checkSolved();
                }
            }
        }
        if (view == cycleButton2) {
            cycleButton2.setText(numberLabels.get(tapCount2++));
            if (tapCount2 <= numberLabels.size()) {
                checkSolved();
                if (tapCount2 >= 14) {
                    tapCount2 = 0;
                    checkSolved();
                }
            }
        }
    }

    /**
     * A two-second countdown with one-second ticks; only its finish does any work.
     */
    public final class LevelTimer extends CountDownTimer {
        public LevelTimer() {
            super(2000, 1000L);
        }
        public void onFinish() {
            // Replaces any earlier dialog held in the shared field; the layout is chosen by
            // hintUsed below.
            dialog = new Dialog(Levela63.this);
            // A real solve (hintUsed 0) shows dialog3 and stores 0 under "edFs63". A hammer skip
            // (hintUsed 1) shows dialog_levelskip and stores 1.
            if (hintUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogState = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs63", dialogState);
                editor.apply();
            }
            if (hintUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogState = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs63", dialogState);
                editor.apply();
            }
            dialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be dismissed by back or an outside touch, so the user must pick
            // one of its two buttons.
            dialog.setCancelable(false);
            Button dialogButtonBale = dialog.findViewById(R.id.bale);
            Button dialogButtonNaxer = dialog.findViewById(R.id.naxer);
            dialog.show();
            // Both branches start Levela64. A loaded interstitial is shown first, and the activity
            // then finishes so this level leaves the back stack.
            dialogButtonBale.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent;
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela63.this);
                        intent = new Intent(getApplicationContext(), Levela64.class);
                    } else {
                        intent = new Intent(getApplicationContext(), Levela64.class);
                    }
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            // Returns to the main menu and finishes this level instead of advancing.
            dialogButtonNaxer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent;
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }

        /**
         * Left empty; only the finish of the countdown matters.
         */
        public void onTick(long j) {
        }
    }
}
