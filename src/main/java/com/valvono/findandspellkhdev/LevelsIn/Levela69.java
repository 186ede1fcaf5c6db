/*
 * Runs one puzzle level in which the player steps five locked digit wheels with their own buttons
 * until they read 1, 2, 2, 1, 0. On success it marks the level done in the default shared
 * preferences and, after a two-second timer, offers a dialog to go on to the next level or back to
 * the menu. A hammer counter stored under "skp" lets the player finish without solving, and when
 * the counter is empty a rewarded ad can refill it. Two hint buttons reveal text in order, the
 * second behind a rewarded ad that also unlocks the video button. The solve path and the hammer
 * path both end in completeLevel, which reads and writes the shared fields hammerCount, hammerUsed
 * and completionState.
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
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ads.AdLoadCallbackLc;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.LoadedAdLoaderSix;
import app.ads.NoOpAdCallbackJc;
import app.ads.PickerHelper;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

/**
 *
 * Level Level69
 */
public class Levela69 extends AppCompatActivity implements View.OnClickListener {

    /**
     * The five wheels show the current code; onCreate disables them so that only the matching
     * increment buttons can change them.
     */
    public NumberPicker digitPicker1;
    public NumberPicker digitPicker2;
    public NumberPicker digitPicker3;
    public NumberPicker digitPicker4;
    public NumberPicker digitPicker5;
    public Button menuButton;
    public Button firstHintButton;
    public Button secondHintButton;
    public Button youtubeButton;
    public LinearLayout qflLayout;
    /**
     * Created in onCreate but started only by completeLevel; its onFinish builds the end-of-level
     * dialog.
     */
    public LevelCountdownTimer countdownTimer;
    /**
     * Read by the hint and video handlers, which skip showing the ad whenever this is null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Every show path checks this for null first; the hammer dialog path also sets it back to null
     * after showing.
     */
    public RewardedAd rewardedAd;
    public TextView hintText;
    public int levelNumber;
    public SharedPreferences prefs;
    public SharedPreferences soundPrefs;
    public SharedPreferences settingsPrefs;
    /**
     * These mirror the wheels and are updated only after a press, so each starts at the int
     * default 0 that checkAnswer compares against.
     */
    public int digitValue1;
    public int digitValue2;
    public int digitValue3;
    public int digitValue4;
    public int digitValue5;
    public SoundPool soundPool;
    public int keySoundId;
    public int openSoundId;
    public int clickSoundId;
    /**
     * Re-read from the "dang" preference on every click, defaulting to true, so a changed setting
     * applies without restarting the level.
     */
    public Boolean soundEnabled;
    public Dialog dialog;
    public Button hammerButton;
    /**
     * Loaded from "skp" in onCreate, lowered by one per hammer use, and written back by
     * completeLevel and by the reward callback.
     */
    public int hammerCount;
    /**
     * Stays 0 unless the hammer finished the level; the timer's onFinish uses it to pick the
     * dialog layout and the "edFs69" value.
     */
    public int hammerUsed;
    public Vibrator vibrator;
    public Button incrementButton1;
    public Button incrementButton2;
    public Button incrementButton3;
    public Button incrementButton4;
    public Button incrementButton5;
    /**
     * Written under "edFs69" when the timer finishes: 0 for a solved level, 1 for a skipped one.
     */
    public int savedFlag = 0;
    /**
     * Mirrors "ggg69": 0 means the level was never completed, and completeLevel uses it to decide
     * whether to write "fthw".
     */
    public int completionState = 0;
    public TextView levelTitle;
    /**
     * Opened with an ACTION_VIEW intent from the video button's handler.
     */
    public String videoUrl = "https://youtube.com/shorts/Pk9Iee1VWEo";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev69);

        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        qflLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // The video button stays disabled until the second hint's reward callback enables it.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);

        incrementButton1 = findViewById(R.id.btnpp1);
        incrementButton2 = findViewById(R.id.btnpp2);
        incrementButton3 = findViewById(R.id.btnpp3);
        incrementButton4 = findViewById(R.id.btnpp4);
        incrementButton5 = findViewById(R.id.btnpp5);
        // The activity itself handles all five increment buttons in onClick, which tells them
        // apart by view identity.
        incrementButton1.setOnClickListener(this);
        incrementButton2.setOnClickListener(this);
        incrementButton3.setOnClickListener(this);
        incrementButton4.setOnClickListener(this);
        incrementButton5.setOnClickListener(this);


        digitPicker1 = findViewById(R.id.num1);
        digitPicker2 = findViewById(R.id.num2);
        digitPicker3 = findViewById(R.id.num3);
        digitPicker4 = findViewById(R.id.num4);
        digitPicker5 = findViewById(R.id.num5);

        // Each wheel is limited to the single digits 0 to 9.
        digitPicker1.setMaxValue(9);
        digitPicker1.setMinValue(0);
        digitPicker1.setFocusable(false);
        // Disabling the wheel stops direct swiping, so presses on its button are the only way its
        // value changes.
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

        digitPicker5.setMaxValue(9);
        digitPicker5.setMinValue(0);
        digitPicker5.setFocusable(false);
        digitPicker5.setEnabled(false);

        // The SDK is initialized before the three ad loads below are started.
        MobileAds.initialize(this, new NoOpAdCallbackJc());

// Reward AD
        AdRequest.Builder rewardAdRequestBuilder = new AdRequest.Builder();
        AdRequest rewardAdRequest = rewardAdRequestBuilder.build();
        // Loads the rewarded ad used by both the hammer refill and the second hint, handing this
        // activity to the load callback.
        RewardedAd.load(this, getString(R.string.reward_hammer), rewardAdRequest,
                new AdLoadCallbackLc(this));

        // Interstitial ad
        AdRequest.Builder interstitialAdRequestBuilder = new AdRequest.Builder();
        AdRequest interstitialAdRequest = interstitialAdRequestBuilder.build();
        InterstitialAd.load(this, getString(R.string.InterID), interstitialAdRequest,
                new LoadedAdLoaderSix(this));


        // Banner ad
        AdView bannerAdView = findViewById(R.id.adView);
        AdRequest.Builder bannerAdRequestBuilder = new AdRequest.Builder();
        // The banner loads independently of the rewarded and interstitial ads.
        bannerAdView.loadAd(bannerAdRequestBuilder.build());
        youtubeButton.setEnabled(false);
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le69);

        // Read before any completion can happen, so completeLevel knows whether this is the first
        // clear.
        completionState = defaultPrefs.getInt("ggg69", 0);

        // The timer is created here but does not run until completeLevel starts it.
        countdownTimer = new LevelCountdownTimer();
        /*
        Sound Pool building
         */
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        keySoundId = soundPool.load(this, R.raw.key_sound, 1);
        openSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);

        // A missing "skp" key gives 0 hammers, which sends a hammer press to the ad dialog.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);

        // Shows the current hammer count on the hammer button.
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
        // Plays the click sound, opens the main menu and finishes this activity, so the level is
        // not left on the back stack.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View menuButton) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The else branch is reached exactly when the count is below 1, so the two
                // branches cover every value.
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(openSoundId, 1, 1, 0, 0, 1);
                    }
                    // The count is lowered before completeLevel so that the "skp" value it saves
                    // already excludes this hammer; for example, 2 becomes 1 and 1 is stored.
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    completeLevel();
                    qflLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after completeLevel, but the timer only fires two seconds later, so
                    // onFinish still sees 1 and shows the skip dialog.
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {
                    // Taps outside this dialog do not close it; only its two buttons do.
                    dialog = new Dialog(Levela69.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button baleButton = dialog.findViewById(R.id.bale);
                    Button naxerButton = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    baleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View dialogView) {
                            // After 500 ms this runnable shows the rewarded ad if the field still
                            // holds one.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela69.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public final void onUserEarnedReward(RewardItem rewardItem) {
                                                // The count is replaced by the reward amount rather
                                                // than added to it; with 0 hammers and an amount of
                                                // 1, the count becomes 1 and is saved under "skp".
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                edit.putInt("skp", hammerCount);
                                                // Refreshes the button label, given the editor that
                                                // holds the new count.
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, edit);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);

                            // Shows the ad at once if it is loaded, then clears the field, so the
                            // delayed runnable above finds null and skips its own show.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela69.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public final void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        edit.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, edit);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                rewardedAd = null;
                            }
                        }
                    });
                    // Closes the dialog without changing the hammer count.
                    naxerButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // Plays the click sound, then after 500 ms shows the interstitial if one is loaded,
        // repeating the hint reveal inside that runnable.
        firstHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela69.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l69a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // The first hint is revealed right away whether or not an ad is ready, and the
                // second hint button takes its place.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l69a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);
            }
        });
        // Opens a confirmation dialog; the second hint is shown only after the rewarded ad pays
        // out.
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog = new Dialog(Levela69.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button baleButton = dialog.findViewById(R.id.bale);
                final Button naxerButton = dialog.findViewById(R.id.naxer);
                dialog.show();
                baleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // With no rewarded ad loaded, the player gets a toast and the
                                // dialog stays open.
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela69.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public final void onUserEarnedReward(RewardItem rewardItem) {
                                            // On reward, the second hint text replaces the first,
                                            // the second hint button stops responding and the
                                            // video button is unlocked.
                                            hintText.setText(R.string.l69b);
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
                naxerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // The null check at click time and the one inside the delayed runnable decide between two
        // paths: with an ad, the video opens after the ad is shown 500 ms later; without one, it
        // opens at once.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View youtubeButton) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela69.this);
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // When no interstitial is loaded at click time, the video opens immediately; the
                // delayed runnable then only logs.
                if (interstitialAd == null) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });
    }

    /**
     * Cancelling the timer stops onFinish from building a dialog after the activity is destroyed,
     * and the sound pool is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdownTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Turns off every interactive button so no further presses can run checkAnswer or the hammer
     * again, saves the progress keys and starts the two-second timer.
     */
    public final void completeLevel() {
        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        incrementButton1.setClickable(false);
        incrementButton2.setClickable(false);
        incrementButton3.setClickable(false);
        incrementButton4.setClickable(false);
        incrementButton5.setClickable(false);
        // Only a first clear writes "fthw"; on a replay, "ggg69" is already 1, so this block is
        // skipped and "fthw" keeps its stored value.
        if (completionState == 0) {
            levelNumber = 69;
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            edit.putInt("fthw", levelNumber);
            edit.apply();
        }
        // From here on the level counts as completed, both in the field and under "ggg69".
        completionState = 1;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putInt("ggg69", completionState);
        edit.apply();
        SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Saves the hammer count, which on the hammer path has already been lowered by one.
        edit2.putInt("skp", hammerCount);
        edit2.apply();
        countdownTimer.start();
    }

    /**
     * Wraps the base context through LocaleWrapper before the activity resolves any resources.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Left empty, so the back key does nothing and the player can leave only through the menu
     * button or the end dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Counts down 2000 ms in 1000 ms steps; ticks are ignored and only onFinish acts.
     */
    public final class LevelCountdownTimer extends CountDownTimer {
        @Override
        public final void onTick(long millisUntilFinished) {
        }

        public LevelCountdownTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela69.this);
            // A solved level gets the dialog3 layout and "edFs69" 0, while a hammer skip gets the
            // skip layout and "edFs69" 1.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                savedFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("edFs69", savedFlag);
                edit.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                savedFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("edFs69", savedFlag);
                edit.apply();
            }
            // Neither outside taps nor the back key close this dialog, so the player must choose
            // one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button baleButton = dialog.findViewById(R.id.bale);
            Button naxerButton = dialog.findViewById(R.id.naxer);
            dialog.show();
            // Goes on to Levela70 and finishes this level.
            baleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), Levela70.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            // Returns to the main menu and finishes this level.
            naxerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Plays the key sound and then matches the pressed view by identity to find the wheel to
     * advance.
     */
    @Override
    public void onClick(View view) {
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(keySoundId, 1, 1, 0, 0, 1);
        }
        if (view == incrementButton1) {
            // After the helper advances the wheel by one, its value is copied into the field that
            // checkAnswer reads.
            PickerHelper.advance(digitPicker1, 1);
            digitValue1 = digitPicker1.getValue();
            checkAnswer();
        }
        if (view == incrementButton2) {
            PickerHelper.advance(digitPicker2, 1);
            digitValue2 = digitPicker2.getValue();
            checkAnswer();
        }
        if (view == incrementButton3) {
            PickerHelper.advance(digitPicker3, 1);
            digitValue3 = digitPicker3.getValue();
            checkAnswer();
        }
        if (view == incrementButton4) {
            PickerHelper.advance(digitPicker4, 1);
            digitValue4 = digitPicker4.getValue();
            checkAnswer();
        }
        if (view == incrementButton5) {
            PickerHelper.advance(digitPicker5, 1);
            digitValue5 = digitPicker5.getValue();
            checkAnswer();
        }
    }

    /**
     * Compares the five stored values with 1, 2, 2, 1, 0; because the last target equals the int
     * default, the fifth wheel already matches while its button is never pressed.
     */
    public final void checkAnswer() {
        if ((digitValue1 == 1) && (digitValue2 == 2) && (digitValue3 == 2) && (digitValue4 == 1) && (digitValue5 == 0)) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(openSoundId, 1, 1, 0, 0, 1);
            }
            // Vibrates for 400 ms only when "activity_setting" is true, and it defaults to false.
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                vibrator.vibrate(400);
            }
            // Fades the opened background in from transparent to opaque over 1500 ms.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500L);
            qflLayout.setBackgroundResource(R.drawable.opened_qf);
            qflLayout.startAnimation(fadeIn);
            // completeLevel disables the increment buttons, so checkAnswer cannot complete the
            // level a second time.
            completeLevel();

        }
    }

}
