/*
 * Runs one puzzle level that the player solves by shaking the device. An accelerometer listener
 * smooths the change in total acceleration and, once that passes a threshold, plays a sound,
 * optionally vibrates, shows the opened background and calls completeLevel. The player can also
 * skip the level with a stored hammer or earn one from a rewarded ad, and can buy hints with ads;
 * the second hint unlocks a video button. completeLevel saves progress and starts a two-second
 * LevelCountdown, whose onFinish shows a result dialog that leads to Levela55 or back to
 * MainActivity. The listeners, the ad callbacks and the countdown all share the public fields, so
 * onCreate must fill them before any of that code runs.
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
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import java.util.Objects;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.AdLoadCallbackK9;
import app.ads.RewardedLoader54;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The activity is also a View.OnClickListener through onClick below, but each button in onCreate
 * gets its own anonymous listener instead.
 */
public class Levela54 extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    public SoundPool soundPool;
    public int keySoundId;
    public int qflSoundId;
    public int clickSoundId;
    public SharedPreferences soundPrefs;
    /**
     * Every sound site reads this again from "dang" (default true) just before playing, so a
     * settings change takes effect without recreating the activity.
     */
    public Boolean soundEnabled;
    /**
     * 0 after a normal solve and 1 after a hammer skip; onFinish writes it to "edFs54".
     */
    public int skipFlag = 0;
    /**
     * One field is reused by the skip, hint and result dialogs, so the reward callbacks dismiss
     * whichever dialog it holds when they fire.
     */
    public Dialog dialog;
    /**
     * Created in onCreate, started by completeLevel and cancelled in onDestroy.
     */
    public LevelCountdown countdown;
    /**
     * Every use checks this for null. The only assignment in this class is the reset to null after
     * a rewarded show.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public Button firstHintButton;
    public Button secondHintButton;
    public TextView hintTextView;
    public Button hammerButton;
    public Button menuButton;
    public Button youtubeButton;
    public SharedPreferences settingsPrefs;
    public SharedPreferences levelPrefs;
    /**
     * Loaded from "ggg54" in onCreate. It is 1 once the level has been solved, so replays skip the
     * "fthw" write.
     */
    public int levelCompleted = 0;
    public int doneLevel = 0;
    public String videoUrl = "https://youtube.com/shorts/bx6-mwo0bM4";
    /**
     * Mirrors the "skp" preference. Using a hammer lowers it by one, and a rewarded ad replaces it
     * with the reward amount.
     */
    public int hammerCount;
    /**
     * Becomes 1 only when a hammer opened the level; onFinish uses it to pick the result layout.
     */
    public int hammerUsed;
    public LinearLayout qflLayout;
    /**
     * currentMagnitude and previousMagnitude hold the last two acceleration magnitudes in m/s²,
     * and smoothedShake holds the decayed sum of their differences.
     */
    public float currentMagnitude;
    public float previousMagnitude;
    public float smoothedShake;
    public TextView levelTitle;
    public AlphaAnimation fadeAnimation;
    public SensorManager sensorManager;
    public Vibrator vibrator;
    /**
     * Never reset. Once true it stops the shake listener from completing the level again.
     */
    private boolean levelFinished;
    public final SensorEventListener shakeListener = new SensorEventListener() {
        /**
         * Handle sensor changed event - detect shake gesture
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Get accelerometer values
            float x = event.values[0];
            // values[0..2] are the accelerometer's x, y and z components in m/s².
            float y = event.values[1];
            float z = event.values[2];

            // Save previous acceleration value
            previousMagnitude = currentMagnitude;

            // Calculate total acceleration
            currentMagnitude = (float) Math.sqrt(x * x + y * y + z * z);

            // Calculate difference in acceleration
            float delta = currentMagnitude - previousMagnitude;

            // Smooth the shake intensity
            smoothedShake = smoothedShake * 0.2f + delta;

            // Detect if shake is strong enough (threshold)
            if (smoothedShake > 24.0f && !levelFinished) {
                // To get here, smoothedShake must exceed 24. At rest it decays by a factor of 0.2
                // per event (10, 2, 0.4 from onCreate's start value). A reading that jumps from
                // 9.8 to 35 gives 0.4*0.2+25.2 = 25.28 and triggers; slow tilts keep delta near
                // zero.
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled.booleanValue()) {
                    soundPool.play(qflSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // Vibrates for 400 ms only when "activity_setting" is true; it defaults to false.
                if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false) != false) {
                    vibrator.vibrate(400L);
                }
                // The opened background is set before completeLevel locks the buttons.
                qflLayout.setBackgroundResource(R.drawable.opened_qf);
                // completeLevel sets levelFinished, so later sensor events fail the check above.
                completeLevel();
            }
        }

        /**
         * Handle accuracy change event - not used in this implementation
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    // Method to mark level as completed
    public final void completeLevel() {
        // Setting this first stops any further shake from re-entering this method.
        this.levelFinished = true;
        // Disable all buttons
        this.menuButton.setClickable(false);
        this.firstHintButton.setClickable(false);
        this.secondHintButton.setClickable(false);
        this.youtubeButton.setClickable(false);
        this.hammerButton.setClickable(false);

        // Save level completion
        if (this.levelCompleted == 0) {
            this.doneLevel = 54;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", this.doneLevel);
            editor.apply();
        }

        // Save level status
        this.levelCompleted = 1;
        // Written as 1 on every completion, whether by shaking or by hammer.
        SharedPreferences.Editor levelEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        levelEditor.putInt("ggg54", this.levelCompleted);
        levelEditor.apply();

        // Save skip/hammer count
        SharedPreferences.Editor skipEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // On the hammer path, hammerCount has already been decremented, so a stored 3 is saved as
        // 2.
        skipEditor.putInt("skp", this.hammerCount);
        skipEditor.apply();

        // Start completion timer
        this.countdown.start();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // LocaleWrapper wraps the base context before any resource lookup, so strings such as the
        // level title resolve through the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Back is ignored. The player leaves only through the menu button or the result dialog, each
     * of which calls finish().
     */
    @Override
    public final void onBackPressed() {
        // Disable back button
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.lev54);

        // Initialize UI components
        this.firstHintButton = (Button) findViewById(R.id.hint1);
        this.secondHintButton = (Button) findViewById(R.id.hint22);
        this.qflLayout = (LinearLayout) findViewById(R.id.qflaka);
        this.levelTitle = (TextView) findViewById(R.id.level_title2);
        this.hintTextView = (TextView) findViewById(R.id.hintText);
        this.youtubeButton = (Button) findViewById(R.id.youtube);
        this.hammerButton = (Button) findViewById(R.id.hammer);
        // Stays disabled until the second hint's reward callback enables it.
        this.youtubeButton.setEnabled(false);

        // The menu button is bound to R.id.hint, which is separate from hint1 and hint22.
        this.menuButton = (Button) findViewById(R.id.hint);
        MobileAds.initialize(this, new NoOpCallback1());

        // Load rewarded ad for hammer
        AdRequest.Builder rewardedAdRequestBuilder = new AdRequest.Builder();
        AdRequest rewardedAdRequest = rewardedAdRequestBuilder.build();
        // RewardedLoader54 receives this activity. onCreate itself never stores the loaded ad, so
        // rewardedAd is null-checked at each use.
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.reward_hammer), rewardedAdRequest, new RewardedLoader54(this));

        // Load interstitial ad
        AdRequest.Builder interstitialAdRequestBuilder = new AdRequest.Builder();
        AdRequest interstitialAdRequest = interstitialAdRequestBuilder.build();
        // Same pattern for the interstitial ad: AdLoadCallbackK9 gets this activity, and
        // interstitialAd is null-checked at each use.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.InterID), interstitialAdRequest, new AdLoadCallbackK9(this));

        // Initialize accelerometer for shake detection
        SensorManager sensorService = (SensorManager) getSystemService("sensor");
        this.sensorManager = sensorService;
        Objects.requireNonNull(sensorService);
        // Sensor type 1 is the accelerometer and rate 3 is SENSOR_DELAY_NORMAL. Events arrive on
        // the main thread after onCreate returns, so the start values set below are already in
        // place for the first event.
        sensorService.registerListener(this.shakeListener, sensorManager.getDefaultSensor(1), 3);

        // Initialize shake detection values
        this.smoothedShake = 10.0f;
        this.currentMagnitude = 9.80665f;
        this.previousMagnitude = 9.80665f;

        // Setup animation
        this.fadeAnimation = new AlphaAnimation(0.5f, 1.0f);
        this.fadeAnimation.setInterpolator(new DecelerateInterpolator());
        this.fadeAnimation.setDuration(300L);

        // Initialize preferences
        this.soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // soundPrefs and settingsPrefs are the same default store that completeLevel and onFinish
        // write to.
        this.settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // Initialize vibrator
        this.vibrator = (Vibrator) getSystemService("vibrator");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Set level title
        this.levelTitle.setText(R.string.le54);

        // Get level completion status
        this.levelCompleted = preferences.getInt("ggg54", 0);

        // Initialize countdown
        this.countdown = new LevelCountdown();

        // Initialize sound pool
        this.soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(this.hintTextView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        // keySoundId is played by the activity's onClick, qflSoundId by the shake and the hammer,
        // and clickSoundId by the buttons. SoundPool loads asynchronously, and play on a sound
        // that has not finished loading does nothing.
        this.keySoundId = soundPool.load(this, R.raw.key_sound, 1);
        this.qflSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        this.clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.rotated_things, 1);

        // Get hammer count
        this.hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), this.hammerCount, this.hammerButton);

        // Setup menu button click listener - returns to main menu
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled.booleanValue()) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // finish() after startActivity removes this level from the back stack, since back
                // is ignored here anyway.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Setup hammer button click listener - use hammer to skip level
        this.hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two branches cover every int: one or more spends a hammer, and zero or less
                // offers an ad.
                if (hammerCount >= 1) {
                    // Player has hammer - use it to skip level
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled.booleanValue()) {
                        soundPool.play(qflSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // Decrementing before completeLevel makes "skp" store the reduced count, so 1
                    // becomes 0.
                    hammerCount = hammerCount - 1;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    completeLevel();
                    qflLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after completeLevel, but onFinish runs about two seconds later on the
                    // same thread, so it sees 1 and shows the skip layout.
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {
                    // No hammer - show dialog to watch ad
                    dialog = new Dialog(Levela54.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    // Only outside touches are blocked here; the dialog can still be cancelled in
                    // other ways.
                    dialog.setCanceledOnTouchOutside(false);
                    final Button yesButton = (Button) dialog.findViewById(R.id.bale);
                    final Button noButton = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();

                    // Watch ad for hammer button
                    yesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The runnable runs 500 ms after the click. By then the immediate show
                            // below has already run and set rewardedAd to null, so this check
                            // finds null unless a new ad was assigned in between.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela54.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem reward) {
                                                // The reward amount replaces the count rather than
                                                // adding to it: with 0 hammers and an amount of 1,
                                                // the count becomes 1. The editor with "skp" staged
                                                // goes to UiLogHelper along with the button.
                                                hammerCount = reward.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500L);
                            // Shows the ad immediately, then clears the field so the same ad
                            // object is not shown again from this class.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela54.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem reward) {
                                        hammerCount = reward.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                rewardedAd = null;
                            }
                        }
                    });

//Close the dialog when no button is clicked
                    noButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

//Setup first hint button - shows interstitial ad
        this.firstHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled.booleanValue()) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // After 500 ms, the runnable shows the interstitial and repeats the view changes
                // if an ad is present; otherwise it only logs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela54.this);
                            // GONE also frees the first hint's space in the layout.
                            hintTextView.setVisibility(View.VISIBLE);
                            hintTextView.setText(R.string.l54a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500L);
                // The hint is revealed at click time whether or not an ad exists, and the second
                // hint button replaces the first.
                hintTextView.setVisibility(View.VISIBLE);
                hintTextView.setText(R.string.l54a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);
            }
        });

        this.secondHintButton.setOnClickListener(new View.OnClickListener() {          // Setup second hint button - shows rewarded ad for YouTube video
            @Override
            public void onClick(View v) {
                // Overwrites the shared dialog field, so a later reward callback dismisses this
                // dialog.
                dialog = new Dialog(Levela54.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                final Button yesButton = (Button) dialog.findViewById(R.id.bale);
                final Button noButton = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();

                // Watch ad for YouTube video hint
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled.booleanValue()) {
                            soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If the ad is missing, a toast appears and the dialog stays open
                                // so the player can press yes again.
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela54.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem reward) {
                                            // The reward switches to the second hint text, locks
                                            // the second hint button and enables the video button
                                            // with its clickable background.
                                            hintTextView.setText(R.string.l54b);
                                            secondHintButton.setClickable(false);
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
                        }, 500L);
                    }
                });

//Close the dialog when no button is clicked
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

//Setup YouTube button - opens video and shows interstitial ad
        this.youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled.booleanValue()) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // Captured at click time. When it is false the video opens at once below; when it
                // is true the runnable opens the video only if the ad is still non-null after 500
                // ms.
                final boolean adLoaded = interstitialAd != null;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adLoaded && interstitialAd != null) {
                            interstitialAd.show(Levela54.this);
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500L);
                if (!adLoaded) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Plays keySoundId when "dang" is true. None of the listeners set up in onCreate route
        // here.
        this.soundEnabled = Boolean.valueOf(soundPrefs.getBoolean("dang", true));
        if (this.soundEnabled.booleanValue()) {
            this.soundPool.play(this.keySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }

    @Override
    public final void onPause() {
        // Shake detection stops while the activity is not in the foreground; onResume registers
        // the listener again with the same sensor and rate.
        this.sensorManager.unregisterListener(this.shakeListener);
        super.onPause();
    }

    @Override
    public final void onResume() {
        SensorManager sensorManager = this.sensorManager;
        sensorManager.registerListener(this.shakeListener, sensorManager.getDefaultSensor(1), 3);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from building a dialog on a destroyed activity.
        if (this.countdown != null) {
            this.countdown.cancel();
        }
        // Frees the pool's sounds; none of the loaded IDs can be played after this.
        this.soundPool.release();
        super.onDestroy();
    }

    /**
     * Runs for 2000 ms with 1000 ms ticks that do nothing. Only onFinish matters, and it fires
     * about two seconds after completeLevel.
     */
    public final class LevelCountdown extends CountDownTimer {
        public LevelCountdown() {
            super(2000L, 1000L);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dialog = new Dialog(Levela54.this);
            // hammerUsed is only ever 0 or 1, so exactly one of these two blocks picks the layout
            // and stores the flag.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                // "edFs54" records how the level ended: 0 means solved by shaking, 1 means skipped
                // with a hammer.
                editor.putInt("edFs54", skipFlag);
                editor.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs54", skipFlag);
                editor.apply();
            }
            dialog.setCanceledOnTouchOutside(false);
            // setCancelable(false) also blocks back inside the dialog, so the player can leave
            // only through the two buttons.
            dialog.setCancelable(false);
            final Button yesButton = (Button) dialog.findViewById(R.id.bale);
            final Button noButton = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Yes moves on to Levela55 and closes this level.
                    Intent intent = new Intent(getApplicationContext(), Levela55.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No returns to the main menu and closes this level.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }
}
