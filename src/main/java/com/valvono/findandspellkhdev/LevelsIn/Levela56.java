/*
 * Runs one word-lock level: six letter pickers, each moved by its own button, must show the target
 * letters before the lock opens. Each change copies a picker's value into a pick field and calls
 * checkAnswer, and a match, or spending a hammer, calls finishLevel. finishLevel locks the
 * controls, saves progress to default shared preferences and starts FinishTimer, whose dialog then
 * moves on to Levela57 or back to MainActivity. Paid hints, hammers and the video go through
 * rewarded and interstitial ads loaded in onCreate. The fields `rewardedAd`, `interstitialAd`,
 * `dialog`, `hammerCount` and `hammerUsed` are shared between the click handlers and the timer.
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
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import app.ads.FadeAnimationHelper;
import app.ads.ButtonTextWriter;
import app.ads.DeltaInterstitialLoader;
import app.ads.RewardedLoader56;
import app.ads.NoOpTaskJ;
import app.ads.PickerHelper;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

/**
 * Each button and picker is wired in onCreate, so no handler works until onCreate has finished.
 */
public class Levela56 extends AppCompatActivity implements View.OnClickListener {

    public SharedPreferences levelPrefs;

    /**
     * Set to 56 and saved under "fthw" only the first time this level is solved.
     */
    public int levelCode;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public Dialog dialog;
    public FinishTimer finishTimer;
    /**
     * The hammer count, read from "skp" in onCreate. Using a hammer lowers it by one; a rewarded
     * ad replaces it with the reward amount.
     */
    public int hammerCount;
    public Boolean soundEnabled;
    public SoundPool soundPool;
    public int hammerSoundId;
    public int hintSoundId;
    public int pickSoundId;
    /**
     * Becomes 1 only when a hammer finishes the level. FinishTimer reads it to choose the dialog.
     */
    public int hammerUsed;
    public SharedPreferences settingPrefs;
    public SharedPreferences soundPrefs;
    public TextView levelTitle;
    public Vibrator vibrator;
    public LinearLayout qfLayout;

    public Button hint1Button, hint2Button;
    public NumberPicker picker1, picker2, picker3, picker4, picker5, picker6;
    /**
     * All six start at 0 and change only when their picker changes. No target value is 0, so every
     * picker must be changed at least once before checkAnswer can match, even if it already shows
     * the right letter.
     */
    public int pick1Value,pick2Value,pick3Value,pick4Value,pick5Value,pick6Value;
    public Button menuButton, hammerButton, youtubeButton, pickButton1, pickButton2, pickButton3, pickButton4, pickButton5,pickButton6;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public TextView hintTextView;

    /**
     * Picker values run from 1 to 15, and NumberPicker shows displayed value number (value minus
     * min), so value v shows letters[v - 1]. For example, value 1 shows "P" and value 15 shows
     * "O".
     */
    public String letters[];
    /**
     * Kept in step with hammerUsed and saved under "edFs56": 0 means the level was solved by hand,
     * 1 means a hammer was used.
     */
    public int dialogType = 0;
    /**
     * Read from "ggg56" in onCreate. It is 0 until this level has been finished once, and 1 after
     * that.
     */
    public int levelSolved2 = 0;
    public String videoUrl = "https://youtube.com/shorts/oeCXDNYa5BM";

    /**
     * Back does nothing here. The screen is left only through the menu button, which returns to
     * MainActivity, or through the completion dialog.
     */
    @Override
    public final void onBackPressed() {

    }

    /**
     * Cancels the pending finish timer so the completion dialog cannot open after the activity is
     * gone, and frees the sound pool's native resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Called from checkAnswer on a match or from the hammer button. It turns off every control
     * first, so a second click cannot run the finish twice while the two-second timer runs.
     */
    public final void finishLevel() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        pickButton1.setClickable(false);
        pickButton2.setClickable(false);
        pickButton3.setClickable(false);
        pickButton4.setClickable(false);
        pickButton5.setClickable(false);
        pickButton6.setClickable(false);
        picker1.setEnabled(false);picker2.setEnabled(false);picker3.setEnabled(false);picker4.setEnabled(false);picker5.setEnabled(false);picker6.setEnabled(false);
        // levelSolved2 comes from "ggg56", so "fthw" is written only on the first finish.
        // Replaying an already solved level leaves it unchanged.
        if (levelSolved2 == 0) {
            levelCode = 56;
            SharedPreferences pref3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor ed3 = pref3.edit();
            ed3.putInt("fthw", levelCode);
            ed3.apply();
        }
        // The flag is set and saved on every finish, replays included.
        levelSolved2 = 1;
        SharedPreferences pref4 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor ed4 = pref4.edit();
        ed4.putInt("ggg56", levelSolved2);
        ed4.apply();
        SharedPreferences pref5 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor ed5 = pref5.edit();
        // Stores the current hammer count. After a hammer is used this saves the lowered value,
        // for example 3 becomes 2.
        ed5.putInt("skp", hammerCount);
        ed5.apply();
        // The dialog opens about 2000 ms later in FinishTimer.onFinish.
        finishTimer.start();
    }

    // Opens the lock once all six pickers show the right letters
    public final void checkAnswer() {
        // The values are picker values, not array indexes. Value 5 shows letters[4], value 2 shows
        // letters[1], and so on, as laid out at the letters field.
        if (pick1Value == 5 && pick2Value == 2
                && pick3Value == 14 && pick4Value == 1 && pick5Value == 15 && pick6Value == 5) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration is off unless "activity_setting" was turned on; sound is on unless "dang"
            // was turned off. Both are read from the same default preferences file.
            boolean isVibrate = PrefsHelper.getBoolean(settingPrefs, "activity_setting", false);
            if (isVibrate) {
                vibrator.vibrate(400);
            }
            // Fades the layout from transparent to opaque over the 1500 ms set on the next line,
            // after its background is switched to the opened drawable.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);

            FadeAnimationHelper.applyFadeTiming(anim,1500);
            qfLayout.setBackgroundResource(R.drawable.opened_qf);
            qfLayout.startAnimation(anim);
            finishLevel();
        }
    }

    /**
     * One listener serves all six pick buttons. The pick sound plays on every click, then the
     * branch whose button matches `v` runs. Only one branch can match.
     */
    @Override
    public void onClick(View v) {
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(pickSoundId, 1, 1, 0, 0, 1);
        }	if (v == pickButton1) {
            // Each branch re-applies the letters, moves its picker through PickerHelper.advance,
            // copies the new value into its pick field and tests the whole answer.
            picker1.setDisplayedValues(letters);
            PickerHelper.advance(picker1, 1);
            pick1Value = picker1.getValue();
            checkAnswer();
        }
        if (v == pickButton2) {
            picker2.setDisplayedValues(letters);
            PickerHelper.advance(picker2, 1);
            pick2Value = picker2.getValue();
            checkAnswer();
        }
        if (v == pickButton3) {
            picker3.setDisplayedValues(letters);
            PickerHelper.advance(picker3, 1);
            pick3Value = picker3.getValue();
            checkAnswer();
        }
        if (v == pickButton4) {
            picker4.setDisplayedValues(letters);
            PickerHelper.advance(picker4, 1);
            pick4Value = picker4.getValue();
            checkAnswer();
        }
        if (v == pickButton5) {
            picker5.setDisplayedValues(letters);
            PickerHelper.advance(picker5, 1);
            pick5Value = picker5.getValue();
            checkAnswer();
        }
        if (v == pickButton6) {
            picker6.setDisplayedValues(letters);
            PickerHelper.advance(picker6, 1);
            pick6Value = picker6.getValue();
            checkAnswer();
        }

    }

    /**
     * The wrapped context is installed before onCreate, so every resource and string lookup in
     * this activity goes through what LocaleWrapper.wrap returns.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    /**
     * Wires views, starts both ad loads, reads saved state, sets up the pickers and sound pool,
     * then registers every click and value listener.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lev56);
        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        qfLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintTextView = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // The video button stays disabled until the second hint's rewarded ad pays out.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);
        pickButton1 = findViewById(R.id.btnps1);
        pickButton2 = findViewById(R.id.btnps2);
        pickButton3 = findViewById(R.id.btnps3);
        pickButton4= findViewById(R.id.btnps4);
        pickButton5= findViewById(R.id.btnps5);
        pickButton6= findViewById(R.id.btnps6);
        pickButton1.setOnClickListener(this);
        pickButton2.setOnClickListener(this);
        pickButton3.setOnClickListener(this);
        pickButton4.setOnClickListener(this);
        pickButton5.setOnClickListener(this);
        pickButton6.setOnClickListener(this);
        picker1 = findViewById(R.id.nu1);
        picker2 = findViewById(R.id.nu2);
        picker3 = findViewById(R.id.nu3);
        picker4 = findViewById(R.id.nu4);
        picker5 = findViewById(R.id.nu5);
        picker6 = findViewById(R.id.nu6);

        // Both ad loads are asynchronous. Until their loader callbacks run, `rewardedAd` and
        // `interstitialAd` stay null, and the ad branches below take their null paths.
        MobileAds.initialize(this, new NoOpTaskJ());
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        com.google.android.gms.ads.rewarded.RewardedAd.load(Levela56.this, getString(R.string.reward_hammer),
                adRequest, new RewardedLoader56(Levela56.this));

        AdRequest.Builder requestBuilder2 = new AdRequest.Builder();
        AdRequest adRequest2 = requestBuilder2.build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(Levela56.this, getString(R.string.InterID), adRequest2,
                new DeltaInterstitialLoader(Levela56.this));

        // Both fields point to the same default preferences; they are kept apart only by the keys
        // read from them.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        final SharedPreferences asForestPrefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le56);
        // If "ggg56" has never been written, the level counts as unsolved.
        levelSolved2 = asForestPrefs.getInt("ggg56", 0); //0 is the default value.

        // Fifteen letters, which matches the max value of 15 set on every picker.
        letters = new String[]{"P", "E", "W", "F", "T", "S", "D","L",
                "Q", "C", "Z", "H", "I","A","O"};
        // The pickers are disabled and not focusable, so the player cannot drag them. Their values
        // change only through the pick buttons.
        picker1.setMinValue(1);
        picker1.setMaxValue(15);//letters.length

        picker1.setFocusable(false);
        picker1.setDisplayedValues(letters);
        picker1.setEnabled(false);
        // Starting values 9, 11, 13, 2, 7 and 1 show "Q", "Z", "I", "E", "D" and "P". The pick
        // fields stay at 0 until each picker is moved.
        picker1.setValue(9);

        picker2.setMinValue(1);
        picker2.setMaxValue(15);//letters.length

        picker2.setFocusable(false);
        picker2.setDisplayedValues(letters);
        picker2.setEnabled(false);
        picker2.setValue(11);

        picker3.setMinValue(1);
        picker3.setMaxValue(15);//letters.length

        picker3.setFocusable(false);
        picker3.setDisplayedValues(letters);
        picker3.setEnabled(false);
        picker3.setValue(13);

        picker4.setMinValue(1);
        picker4.setMaxValue(15);//letters.length

        picker4.setFocusable(false);
        picker4.setDisplayedValues(letters);
        picker4.setEnabled(false);
        picker4.setValue(2);

        picker5.setMinValue(1);
        picker5.setMaxValue(15);//letters.length

        picker5.setFocusable(false);
        picker5.setDisplayedValues(letters);
        picker5.setEnabled(false);
        picker5.setValue(7);

        picker6.setMinValue(1);
        picker6.setMaxValue(15);//letters.length

        picker6.setFocusable(false);
        picker6.setDisplayedValues(letters);
        picker6.setEnabled(false);
        picker6.setValue(1);

        // Created here, not started. Only finishLevel starts it, and onDestroy assumes it is not
        // null.
        finishTimer = new FinishTimer();
        // At most two of these sounds can play at the same time.
        int maxStreams = 2;
        soundPool = SoundAnimationUtils.createSoundPool(maxStreams, ViewAudioUtils.showAndBuildAudioAttributes(hintTextView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));

        soundPool.load(this, R.raw.key_sound, 1);
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        hintSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        pickSoundId= soundPool.load(this,R.raw.jk,1);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing "skp" means no hammers, so the first hammer click opens the skip dialog
        // instead.
        hammerCount = pref.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        // Returns to MainActivity and finishes this screen. The only other ways out are the
        // completion dialog buttons, since back is ignored.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }
                final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With one or more hammers the level finishes right away. With none, the skip
                // dialog offers a rewarded ad in exchange for hammers.
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
                    }
                    // Lowered before finishLevel so the saved "skp" value already includes this
                    // use.
                    hammerCount = hammerCount - 1;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    finishLevel();
                   qfLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after finishLevel, but the timer fires 2000 ms later, so onFinish still
                    // sees 1 and shows the skip dialog layout.
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {
                    // Not cancelable by an outside touch, so the player must pick bale or naxer.
                    dialog = new Dialog(Levela56.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    // Set buttons
                    final Button baleButton = (Button) dialog.findViewById(R.id.bale);
                    final Button naxerButton = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();
                    baleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // When no rewarded ad is loaded, bale does nothing, and the
                                    // dialog stays open until naxer is pressed.
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela56.this, rewardItem -> {
                                            // The reward amount replaces the count rather than
                                            // adding to it. The new value is written under "skp"
                                            // through the editor handed to UiLogHelper.
                                            hammerCount = rewardItem.getAmount();
                                            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                            SharedPreferences.Editor ed = pref.edit();
                                            ed.putInt("skp", hammerCount);
                                            UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, ed);
                                            dialog.dismiss();
                                            Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                        });
                                    }
                                }
                            }, 500);
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela56.this, rewardItem -> {
                                    hammerCount = rewardItem.getAmount();
                                    SharedPreferences pref =
                                            PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                    SharedPreferences.Editor ed = pref.edit();
                                    ed.putInt("skp", hammerCount);
                                    UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, ed);
                                    dialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                });
                                // A loaded rewarded ad can be shown only once, so the field is
                                // cleared right after show.
                                rewardedAd = null;
                            }
                        }
                    });
                    naxerButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }
                // The hint text and button swap below happen at once whether or not the
                // interstitial is ready. The delayed block only adds the ad on top, and repeats
                // the same view changes.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela56.this);
                            hintTextView.setVisibility(View.VISIBLE);
                            hintTextView.setText(R.string.l56a);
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
                hintTextView.setText(R.string.l56a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);

            }
        });

        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The second hint costs a rewarded ad. On reward it reveals the l56b text and
                // unlocks the video button.
                dialog = new Dialog(Levela56.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                // Set buttons
                final Button baleButton = (Button) dialog.findViewById(R.id.bale);
                final Button naxerButton = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();
                baleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                        }
                        // After the 500 ms delay the ad, if one is loaded, is shown and the reward
                        // callback changes the views. Without an ad a toast is shown and the
                        // dialog stays open.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela56.this, rewardItem -> {
                                        hintTextView.setText(R.string.l56b);
                                        hint2Button.setClickable(false);
                                        // This is the only place the video button is enabled, so
                                        // the video needs the second hint's reward first.
                                        youtubeButton.setEnabled(true);
                                        youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                        Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                        rewardItem.getAmount();
                                        dialog.dismiss();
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
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Opens the level's video link through an ACTION_VIEW intent, either after an interstitial
        // or right away when none is loaded.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela56.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // Without a loaded interstitial the video opens here; otherwise the delayed block
                // opens it after the ad.
                if (interstitialAd == null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });

        // The six value listeners mirror the pick-button branches: each copies its picker's
        // current value into the matching field and re-tests the answer.
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                picker1.setDisplayedValues(letters);
                pick1Value = picker1.getValue();
                checkAnswer();
            }
        });

        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                picker2.setDisplayedValues(letters);
                pick2Value = picker2.getValue();
                checkAnswer();
            }
        });

        picker3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                picker3.setDisplayedValues(letters);
                pick3Value = picker3.getValue();
                checkAnswer();
            }
        });

        picker4.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                picker4.setDisplayedValues(letters);
                pick4Value = picker4.getValue();
                checkAnswer();
            }
        });
        picker5.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                picker5.setDisplayedValues(letters);
                pick5Value = picker5.getValue();
                checkAnswer();
            }
        });
        picker6.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                picker6.setDisplayedValues(letters);
                pick6Value = picker6.getValue();
                checkAnswer();
            }
        });

    }

    // Shows the level-complete dialog two seconds after the level is finished
    public final class FinishTimer extends CountDownTimer {
        /**
         * Counts 2000 ms with 1000 ms ticks. The ticks do nothing; only onFinish matters.
         */
        public FinishTimer() {
            super(2000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {

            // hammerUsed is only ever 0 or 1, so exactly one of the two layouts below is set
            // before the buttons are looked up.
            dialog = new Dialog(Levela56.this);
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogType = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor pref1Editor = levelPrefs.edit();
                pref1Editor.putInt("edFs56", dialogType);
                pref1Editor.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogType = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor pref1Editor = levelPrefs.edit();
                pref1Editor.putInt("edFs56", dialogType);
                pref1Editor.apply();
            }
            dialog.setCanceledOnTouchOutside(false);
            // Back and outside touches cannot close it, so the player must choose the next level
            // or the menu.
            dialog.setCancelable(false);
            // Set buttons
            final Button baleButton = (Button) dialog.findViewById(R.id.bale);
            final Button naxerButton = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();
            baleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bale moves on to Levela57 and naxer returns to MainActivity. Both close this
                    // activity so it does not stay on the back stack.
                    final Intent intent = new Intent(getApplicationContext(), Levela57.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            naxerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }
}
