/*
 * Runs one puzzle level: a lock of four arrow buttons that opens when they are pressed in a set
 * order, hammers that skip it, two hint tiers gated by ads, and a video link. Arrow presses feed a
 * chain of eleven counters in onClick. A completed chain or a spent hammer both go through
 * finishLevel, which disables the controls, saves progress and starts LevelEndTimer. The timer's
 * onFinish shows a result dialog whose layout depends on hammerUsed and which leads to the next
 * level or the main menu. Sound, vibration, hammer count and solved state live in default shared
 * preferences, and ads loaded in onCreate are shown after a half-second delay in the hint and
 * video handlers.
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

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.NoOpCallback1;
import app.ads.AdLoadCallback06;
import app.ads.InterstitialLoader81;
import app.ads.ViewAudioUtils;
import app.ads.SoundAnimationUtils;
import app.ads.FadeAnimationHelper;
import app.ads.ButtonTextWriter;
import app.ads.UiLogHelper;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela81 extends AppCompatActivity implements View.OnClickListener {

    public Button youtubeButton, downButton, rightButton, leftButton, upButton;
    /**
     * Each comboStep counts presses for one stage of the lock. A stage only advances while the
     * stage before it holds its target value, and overshooting a target clears that stage and the
     * ones before it.
     */
    public int hammerCount, levelNumber, levelSolved, levelSkipFlag, hammerUsed, chimeSoundId,
            krdnawaySoundId, wodaSoundId, comboStep1, comboStep2,
            comboStep3, comboStep4, comboStep5, comboStep6, comboStep7, comboStep8, comboStep9,
            comboStep10, comboStep11;
    public SharedPreferences prefs;
    public Boolean soundEnabled;
    public Dialog dialog;
    public LevelEndTimer endTimer;
    public Button menuButton, hint1Button, hint2Button, hammerButton;
    public TextView hintText;
    public Vibrator vibrator;
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public SoundPool soundPool;
    public SharedPreferences soundPrefs, settingsPrefs;
    public LinearLayout backgroundLayout;
    public TextView titleText;
    /**
     * Opened by youtubeButton, which stays disabled until the second hint's reward is earned.
     */
    public String videoUrl = "https://youtu.be/Kdef327iozs";

    /**
     * Both flags start at zero, and onCreate then overwrites levelSolved with the stored "ggg81"
     * value.
     */
    public Levela81() {
        this.levelSkipFlag = 0;
        this.levelSolved = 0;
    }

    public final void finishLevel() {
        // Every control is disabled, so no later press can call finishLevel again and restart the
        // timer or change the stored count.
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        upButton.setClickable(false);
        downButton.setClickable(false);
        rightButton.setClickable(false);
        leftButton.setClickable(false);

        // "fthw" is written only on the first solve, as 81 (61 + 20). A replay reads levelSolved
        // as 1 from "ggg81" and leaves it alone.
        if (levelSolved == 0) {
            levelNumber = 61 + 20;
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            edit.putInt("fthw", levelNumber);
            edit.apply();
        }
        levelSolved = 1;
        SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit2.putInt("ggg81", levelSolved);
        edit2.apply();
        SharedPreferences.Editor edit3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // The hammer path decrements hammerCount before calling here, so "skp" stores the count
        // after the spend.
        edit3.putInt("skp", hammerCount);
        edit3.apply();
        // The dialog appears 2 seconds later, once LevelEndTimer runs out, which gives the
        // 1.5-second background fade time to play.
        endTimer.start();
    }

    // Each arrow press advances the step counters; the right arrow opens the lock once the sequence is complete
    @Override
    public void onClick(View v) {
        // The sound preference is read again on every press, so a change to "dang" applies without
        // reopening the level.
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(chimeSoundId, 1f, 1f, 0, 0, 1f);
        }
        // Traced from all counters at zero, the presses down, right, right, down, down, left,
        // down, left, left, left, up, left, up, up, right, right, up, right bring comboStep11 to 1
        // on the last right. A press that matches no waiting stage, such as up at the start,
        // changes nothing.
        if (v == downButton) {
            if (comboStep1 == 0) {
                comboStep1 = 1;
            }
            if (comboStep2 == 2) {
                comboStep3++;
            }
            if (comboStep3 > 2) {
                comboStep1 = 0;
                comboStep2 = 0;
                comboStep3 = 0;
            }
            // In the traced sequence, the down that raises comboStep5 to 1 also pushes comboStep3
            // to 3 and clears stages 1 to 3. Later stages no longer need those counters once
            // comboStep4 is set.
            if (comboStep4 == 1) {
                comboStep5++;
            }
            if (comboStep5 > 1) {
                comboStep1 = 0;
                comboStep2 = 0;
                comboStep3 = 0;
                comboStep4 = 0;
                comboStep5 = 0;
            }
        }
        if (v == rightButton) {
            if (comboStep1 == 1) {
                comboStep2++;
            }
            // A third right while stage 1 holds resets only comboStep2 and keeps comboStep1 at 1,
            // so the two rights can be retried without pressing down again.
            if (comboStep2 > 2) {
                comboStep2 = 0;
                comboStep1 = 1;
            }
            // By this point comboStep1 has been cleared, so the right presses count here and no
            // longer at comboStep2.
            if (comboStep9 == 2) {
                comboStep10++;
            }
            if (comboStep10 > 2) {
                comboStep1 = 0;
                comboStep2 = 0;
                comboStep3 = 0;
                comboStep4 = 0;
                comboStep5 = 0;
                comboStep6 = 0;
                comboStep7 = 0;
                comboStep8 = 0;
                comboStep9 = 0;
                comboStep10 = 0;
            }
            // comboStep11 must be exactly 1. A second up after the two rights makes it 2, which
            // clears every step, and this right press then opens nothing.
            if (comboStep11 == 1) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(krdnawaySoundId, 1f, 1f, 0, 0, 1f);
                }
                if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                    vibrator.vibrate(400);
                }
                // The opened-lock background fades in over 1500 ms while finishLevel starts the
                // timer for the result dialog.
                AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                FadeAnimationHelper.applyFadeTiming(fadeIn, 1500);
                backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                backgroundLayout.startAnimation(fadeIn);
                finishLevel();
            }
        }
        if (v == leftButton) {
            // A left counts toward stage 4 only after exactly two downs have followed the two
            // rights.
            if (comboStep3 == 2) {
                comboStep4++;
            }
            if (comboStep4 > 1) {
                comboStep1 = 0;
                comboStep2 = 0;
                comboStep3 = 0;
                comboStep4 = 0;
            }
            if (comboStep5 == 1) {
                comboStep6++;
            }
            // Three lefts set comboStep6 to 3. The fourth left, which follows an up, pushes it to
            // 4 and clears stages 1 to 6, while the comboStep7 check below then records stage 8.
            if (comboStep6 > 3) {
                comboStep1 = 0;
                comboStep2 = 0;
                comboStep3 = 0;
                comboStep4 = 0;
                comboStep5 = 0;
                comboStep6 = 0;
            }
            if (comboStep7 == 1) {
                comboStep8++;
            }
            if (comboStep8 > 1) {
                comboStep1 = 0;
                comboStep2 = 0;
                comboStep3 = 0;
                comboStep4 = 0;
                comboStep5 = 0;
                comboStep6 = 0;
                comboStep7 = 0;
                comboStep8 = 0;
            }
        }
        if (v == upButton) {
            // The up after three lefts raises comboStep7 to 1. A second up before the next left
            // clears stages 1 to 7.
            if (comboStep6 == 3) {
                comboStep7++;
            }
            if (comboStep7 > 1) {
                comboStep1 = 0;
                comboStep2 = 0;
                comboStep3 = 0;
                comboStep4 = 0;
                comboStep5 = 0;
                comboStep6 = 0;
                comboStep7 = 0;
            }
            if (comboStep8 == 1) {
                comboStep9++;
            }
            // In the traced sequence, the up that sets comboStep11 first raises comboStep9 to 3.
            // This clears stages 1 to 9 but keeps comboStep10 and comboStep11, which the final
            // right checks.
            if (comboStep9 > 2) {
                comboStep1 = 0;
                comboStep2 = 0;
                comboStep3 = 0;
                comboStep4 = 0;
                comboStep5 = 0;
                comboStep6 = 0;
                comboStep7 = 0;
                comboStep8 = 0;
                comboStep9 = 0;
            }
            if (comboStep10 == 2) {
                comboStep11++;
            }
            if (comboStep11 > 1) {
                comboStep1 = 0;
                comboStep2 = 0;
                comboStep3 = 0;
                comboStep4 = 0;
                comboStep5 = 0;
                comboStep6 = 0;
                comboStep7 = 0;
                comboStep8 = 0;
                comboStep9 = 0;
                comboStep10 = 0;
                comboStep11 = 0;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lev81);

        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        titleText = findViewById(R.id.level_title2);

        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // Enabled only inside the second hint's reward callback.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);

        upButton = findViewById(R.id.upp);
        downButton = findViewById(R.id.downn);
        leftButton = findViewById(R.id.leftt);
        rightButton = findViewById(R.id.rightt);

        upButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);

        // Both ads are requested here. The click handlers show whatever the load callbacks have
        // stored in rewardedAd and interstitialAd by then, and otherwise log the missing ad or
        // show a toast.
        MobileAds.initialize(this, new NoOpCallback1());
        RewardedAd.load(this,
                getString(R.string.reward_hammer),
                new AdRequest.Builder().build(),
                new AdLoadCallback06(this));
        InterstitialAd.load(this, getString(R.string.InterID),
                new AdRequest.Builder().build(), new InterstitialLoader81(this));

        // Both fields refer to the same default preferences and are kept apart only by the keys
        // read from them ("dang" for sound, "activity_setting" for vibration).
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        titleText.setText(R.string.le81);

        // A stored 1 means the level was solved before, so finishLevel will not rewrite "fthw".
        levelSolved = defaultSharedPreferences.getInt("ggg81", 0);
        endTimer = new LevelEndTimer();
        AudioAttributes b = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        // Two streams at most. Only the ids of krdnaway, woda and chime are kept, because those
        // are the only sounds played.
        soundPool = SoundAnimationUtils.createSoundPool(2, b);
        soundPool.load(this, R.raw.key_sound, 1);
        krdnawaySoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        wodaSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        chimeSoundId = soundPool.load(this, R.raw.chime, 1);
        // "skp" is the shared hammer count, shown on hammerButton.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        // menuButton leaves the level for MainActivity. With back disabled, this and the result
        // dialog are the only ways out.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(wodaSoundId, 1f, 1f, 0, 0, 1f);
                }
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A hammer solves the level at once. When none are left, the handler offers a
                // rewarded ad to earn more.
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(krdnawaySoundId, 1f, 1f, 0, 0, 1f);
                    }
                    // Reduce hammer count and update button text
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

                    // hammerUsed is set after finishLevel, which is still in time: the timer reads
                    // it 2 seconds later and picks the skip dialog layout.
                    finishLevel();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {
                    dialog = new Dialog(Levela81.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);

                    Button baleButton = dialog.findViewById(R.id.bale);
                    Button naxerButton = dialog.findViewById(R.id.naxer);

                    dialog.show();

                    // Watch reward button logic
                    baleButton.setOnClickListener(v -> {
                        OnUserEarnedRewardListener rewardCallback = new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                // Reward earned
                                hammerCount = rewardItem.getAmount();

                                // Save hammer count and update button
                                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                edit.putInt("skp", hammerCount);
                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, edit);

                                dialog.dismiss();
                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                            }
                        };

                        // Show the ad after a short delay
                        new Handler().postDelayed(() -> {
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela81.this, rewardCallback);
                            }
                        }, 500);

                        // Show ad immediately; the delayed show above then finds no ad
                        if (rewardedAd != null) {
                            rewardedAd.show(Levela81.this, rewardCallback);
                            rewardedAd = null;
                        }

                    });

                    // Naxer button logic
                    naxerButton.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                }
            }
        });

        // The hint text and the switch to hint2Button happen right away, whether or not an ad has
        // loaded. The delayed task repeats the same changes after showing the interstitial, or
        // only logs if there is none.
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(wodaSoundId, 1f, 1f, 0, 0, 1f);
                }
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela81.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l81a);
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
                hintText.setText(R.string.l81a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });

        // The second hint opens a confirmation dialog. Its text, the enabled video button and the
        // dismissal of the dialog all happen only in the reward callback, so closing the ad early
        // gives nothing.
        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new Dialog(Levela81.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button button2 = dialog.findViewById(R.id.bale);
                Button button3 = dialog.findViewById(R.id.naxer);
                dialog.show();
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(wodaSoundId, 1f, 1f, 0, 0, 1f);
                        }
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Checked 500 ms after the press. If no rewarded ad is loaded by
                                // then, only a toast appears and the dialog stays open.
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela81.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem reward) {
                                            hintText.setText(R.string.l81b);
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
                        }, 500);
                    }
                });
                button3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // With no interstitial at the moment of the click, the video opens at once. With one
        // present, the video opens from the delayed task right after the ad is shown.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(wodaSoundId, 1f, 1f, 0, 0, 1f);
                }
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela81.this);
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                if (interstitialAd == null) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Resources and strings for this activity are read through the context returned by
        // LocaleWrapper.wrap.
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }

    /**
     * Back does nothing, so the level can be left only through menuButton or the result dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from building a dialog on an activity that is already
        // gone. endTimer is always set in onCreate, so it is not null here.
        endTimer.cancel();
        if (soundPool != null) {
            // The pool is released and the field cleared, so its loaded sounds are freed with the
            // activity.
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * A 2000 ms countdown. The 1000 ms ticks do nothing, so only onFinish matters.
     */
    public final class LevelEndTimer extends CountDownTimer {
        public LevelEndTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela81.this);
            // A normal solve shows dialog3 and stores "edFs81" as 0. A hammer skip shows
            // dialog_levelskip and stores 1.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                levelSkipFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("edFs81", levelSkipFlag);
                edit.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                levelSkipFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("edFs81", levelSkipFlag);
                edit.apply();
            }
            // The dialog cannot be dismissed by back or an outside touch. With onBackPressed
            // empty, its two buttons are the only way forward.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            final Button button = dialog.findViewById(R.id.bale);
            Button button1 = dialog.findViewById(R.id.naxer);
            dialog.show();
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bale moves on to Levela82 and finishes this activity, so going back does not
                    // return to the solved lock.
                    startActivity(new Intent(getApplicationContext(), com.valvono.findandspellkhdev.LevelsIn.Levela82.class));
                    finish();
                    dialog.dismiss();
                }
            });
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // naxer returns to MainActivity instead of the next level.
                    startActivity(new Intent(getApplicationContext(), com.valvono.findandspellkhdev.MainActivity.class));
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }
}
