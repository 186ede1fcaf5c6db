/*
 * Runs one letter-lock puzzle screen: four pickers, disabled for direct input, show a fixed letter
 * list and are stepped by the four pass buttons, and checkAnswer opens the lock when the four
 * tracked values match. Solving, or spending a hammer, goes through completeLevel, which locks
 * every control, writes progress and the hammer count to default shared preferences and starts
 * RevealTimer. The timer's onFinish shows an end dialog that leads to the next level or the main
 * menu. Hints and extra hammers sit behind interstitial and rewarded ads loaded in onCreate, and
 * fields such as hammerCount and hammerUsed are shared by the click handlers, the check and the
 * timer.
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

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdLoadLogCallback3;
import app.ads.NoOpCallback1;
import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.IotaRewardedLoader;
import app.ads.PickerHelper;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The activity is its own click listener, but only for the four pass buttons; every other button
 * gets an anonymous listener in onCreate.
 */
public class Levela21 extends AppCompatActivity implements View.OnClickListener {
    public Button menuButton, youtubeButton, secondHintButton, firstHintButton, hammerButton, pass1Button, pass2Button, pass3Button,
            pass4Button;
    public LinearLayout backgroundLayout;
    public TextView hintText, levelTitle;
    public InterstitialAd interstitialAd;
    public Dialog dialog;
    public RewardedAd rewardedAd;
    public NumberPicker firstPicker, secondPicker, thirdPicker, fourthPicker;
    public String[] letters;
    public Vibrator vibrator;
    public SoundPool soundPool;
    /**
     * The picked-value fields start at 0 and change only when a picker changes, so checkAnswer
     * cannot match until each picker has been moved at least once. hammerUsed stays 0 unless a
     * hammer opened the lock, and RevealTimer reads it to pick the end dialog.
     */
    public int skipState = 0, levelSolved = 0, hammerCount, levelNumber, hammerUsed, firstPickedValue, secondPickedValue, thirdPickedValue, fourthPickedValue;
    /**
     * Re-read from the "dang" preference (default true) before every sound, so a changed sound
     * setting applies without restarting the screen.
     */
    public Boolean soundEnabled;
    public String videoUrl = "https://youtu.be/KIV_rgSlHXc?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";
    public RevealTimer delayTimer;
    public int clickSoundId, buttonSoundId, openSoundId;
    public SharedPreferences skipPrefs;
    public SharedPreferences settingsPrefs, soundPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev21);

        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        hammerButton = findViewById(R.id.hammer);
        menuButton = findViewById(R.id.hint);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        // The video button stays disabled until the rewarded second hint enables it.
        youtubeButton.setEnabled(false);
        pass1Button = findViewById(R.id.btnPass1);
        pass2Button = findViewById(R.id.btnPass2);
        pass3Button = findViewById(R.id.btnPass3);
        pass4Button = findViewById(R.id.btnPass4);
        pass1Button.setOnClickListener(this);
        pass2Button.setOnClickListener(this);
        pass3Button.setOnClickListener(this);
        pass4Button.setOnClickListener(this);
        firstPicker = findViewById(R.id.nu1);
        secondPicker = findViewById(R.id.nu2);
        thirdPicker = findViewById(R.id.nu3);
        fourthPicker = findViewById(R.id.nu4);

        // Both ad loads get this activity. Within this class, interstitialAd is never assigned and
        // rewardedAd is only ever set to null, so any loaded ad has to come through those
        // callbacks.
        MobileAds.initialize(this, new NoOpCallback1());
        RewardedAd.load(this,
                getString(R.string.reward_hammer),
                new AdRequest.Builder().build(),
                new IotaRewardedLoader(this));
        InterstitialAd.load(this, getString(R.string.InterID),
                new AdRequest.Builder().build(),
                new AdLoadLogCallback3(this));

        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Picker value v shows letters[v - 1], since the minimum value is 1 and the maximum of 17
        // equals the array length. For example, the starting value 8 shows "G" and value 1 shows
        // "D".
        letters = new String[]{"D", "J", "W", "F", "Q", "S", "U", "G", "B", "Z", "E", "L", "M", "K", "P", "L", "R"};
        // Each picker is disabled and unfocusable, so its value is changed through the pass
        // buttons rather than by scrolling. Each one starts on a different letter: 8, 5, 16 and 3
        // show "G", "Q", "L" and "W".
        firstPicker.setMinValue(1);
        firstPicker.setMaxValue(17);
        firstPicker.setFocusable(false);
        firstPicker.setDisplayedValues(letters);
        firstPicker.setEnabled(false);
        firstPicker.setValue(8);
        secondPicker.setMinValue(1);
        secondPicker.setMaxValue(17);
        secondPicker.setFocusable(false);
        secondPicker.setDisplayedValues(letters);
        secondPicker.setEnabled(false);
        secondPicker.setValue(5);
        thirdPicker.setMinValue(1);
        thirdPicker.setMaxValue(17);
        thirdPicker.setFocusable(false);
        thirdPicker.setDisplayedValues(letters);
        thirdPicker.setEnabled(false);
        thirdPicker.setValue(16);
        fourthPicker.setMinValue(1);
        fourthPicker.setMaxValue(17);
        fourthPicker.setFocusable(false);
        fourthPicker.setDisplayedValues(letters);
        fourthPicker.setEnabled(false);
        fourthPicker.setValue(3);

        levelTitle.setText(R.string.le21);
        menuButton = findViewById(R.id.hint);
        SharedPreferences Reight_preferncesR = PreferenceManager.getDefaultSharedPreferences(this);
        // The "ggg21" flag is loaded here so completeLevel can tell a first solve (0) from a
        // repeat and write the "fthw" progress key only on the first one.
        levelSolved = Reight_preferncesR.getInt("ggg21", 0);

        delayTimer = new RevealTimer();

        // A small sound pool plays the short effects. hintText and View.INVISIBLE are passed to
        // the helper along with the sonification usage and content type.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);
        // Only three load ids are kept: openSoundId for the lock opening and hammer use,
        // clickSoundId for menu, hint and video clicks, and buttonSoundId for the pass buttons.
        openSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        buttonSoundId = soundPool.load(this, R.raw.jk, 1);

        SharedPreferences Reight_preferncesH = PreferenceManager.getDefaultSharedPreferences(this);
        // The hammer balance lives in the "skp" preference, defaulting to 0, and is shown on the
        // hammer button.
        hammerCount = Reight_preferncesH.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                // The menu button is the way back to MainActivity, because onBackPressed is empty.
                // finish() removes this level from the back stack.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        hammerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // With at least one hammer, the lock opens without a correct answer. Otherwise, a
                // dialog offers a rewarded ad for more hammers.
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(openSoundId, 1, 1, 0, 0, 1);
                    }
                    // The count is decremented before completeLevel, which then writes the reduced
                    // value to "skp".
                    hammerCount = hammerCount - 1;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    completeLevel();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    // This runs in the same click, right after completeLevel starts the 2000 ms
                    // timer, so onFinish sees hammerUsed = 1 and shows the level-skip dialog.
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {
                    dialog = new Dialog(Levela21.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    final Button bale = dialog.findViewById(R.id.bale);
                    final Button naxer = dialog.findViewById(R.id.naxer);
                    dialog.show();

                    bale.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela21.this, new OnUserEarnedRewardListener() {
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor Eleventh_editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                Eleventh_editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, Eleventh_editor);

                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);

                            // On reward, hammerCount is replaced by the reward amount, not added
                            // to it. It goes into an editor for "skp", which is handed to
                            // UiLogHelper together with the button.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela21.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor Eleventh_editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        Eleventh_editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, Eleventh_editor);

                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // The field is cleared right after show, so this RewardedAd
                                // instance is not shown again from this activity.
                                rewardedAd = null;
                            }
                        }
                    });
                    // Declining just closes the dialog, and the hammer count stays unchanged.
                    naxer.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        firstHintButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                // The interstitial is attempted 500 ms later, but the hint below is revealed
                // immediately either way. A missing ad only logs.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela21.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l21a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // Revealing the first hint swaps the buttons: the first hint button is removed,
                // and the second one appears and becomes enabled.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l21a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);
            }
        });
        // The second hint needs a rewarded ad. The text l21b and the video button are unlocked
        // only in onUserEarnedReward, so closing the ad early unlocks nothing.
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog = new Dialog(Levela21.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                final Button bale = dialog.findViewById(R.id.bale);
                final Button naxer = dialog.findViewById(R.id.naxer);
                dialog.show();
                bale.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela21.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            hintText.setText(R.string.l21b);
                                            // Making the second hint button unclickable keeps the
                                            // reward dialog from being opened again after the hint
                                            // is earned.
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
                naxer.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                // The interstitial is scheduled 500 ms later, but the video intent starts at once,
                // so the ad may appear when the user comes back to this activity.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela21.this);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                Log.i("Video", "Video Playing....");
            }
        });
        // Each picker listener refreshes the displayed letters, copies the picker's current value
        // into its tracking field and rechecks the answer.
        firstPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                firstPicker.setDisplayedValues(letters);
                firstPickedValue = firstPicker.getValue();
                checkAnswer();
            }
        });
        secondPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                secondPicker.setDisplayedValues(letters);
                secondPickedValue = secondPicker.getValue();
                checkAnswer();
            }
        });
        thirdPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                thirdPicker.setDisplayedValues(letters);
                thirdPickedValue = thirdPicker.getValue();
                checkAnswer();
            }
        });
        fourthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fourthPicker.setDisplayedValues(letters);
                fourthPickedValue = fourthPicker.getValue();
                checkAnswer();
            }
        });
    }

    // Opens the lock once all four pickers show the expected letters
    public final void checkAnswer() {
        // The lock opens only for the values 14, 7, 17 and 1. Through letters[v - 1], these show
        // "K", "U", "R" and "D".
        if (firstPickedValue == 14 &&
                secondPickedValue == 7 &&
                thirdPickedValue == 17 &&
                fourthPickedValue == 1) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(openSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration is separate from sound: it needs the "activity_setting" preference, which
            // defaults to false, and lasts 400 ms.
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                vibrator.vibrate(400);
            }
            // The opened background fades in from fully transparent to opaque over 1500 ms, while
            // completeLevel starts the 2000 ms timer that follows.
            AlphaAnimation SeventeenthAlphaAnimation = new AlphaAnimation(0.0F, 1.0F);
            FadeAnimationHelper.applyFadeTiming(SeventeenthAlphaAnimation, 1500L);
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(SeventeenthAlphaAnimation);
            completeLevel();
        }
    }

    /**
     * Called from the correct answer and from the hammer. Either way, it makes every button
     * unclickable and disables the pickers, so no further check or hammer can run before the end
     * dialog.
     */
    public final void completeLevel() {
        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        pass1Button.setClickable(false);
        pass2Button.setClickable(false);
        pass3Button.setClickable(false);
        pass4Button.setClickable(false);
        firstPicker.setEnabled(false);
        secondPicker.setEnabled(false);
        thirdPicker.setEnabled(false);
        fourthPicker.setEnabled(false);

        // The "fthw" key gets 21 only the first time this level is solved. Replays keep whatever
        // value it already holds.
        if (levelSolved == 0) {
            levelNumber = 21;
            SharedPreferences.Editor edNine_fthOne = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            edNine_fthOne.putInt("fthw", levelNumber);
            edNine_fthOne.apply();
        }
        // The solved flag is written on every completion, hammer or not, so later visits load 1 in
        // onCreate.
        levelSolved = 1;
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        ed.putInt("ggg21", levelSolved);
        ed.apply();

        // The hammer balance is written here so a hammer spent on the opening survives leaving the
        // screen.
        SharedPreferences.Editor Twelveth_editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        Twelveth_editor.putInt("skp", hammerCount);
        Twelveth_editor.apply();

        // Starting the timer last makes the end dialog appear 2000 ms after the controls are
        // locked and the preferences are written.
        delayTimer.start();
    }

    /**
     * A one-shot delay: 2000 ms in total with ticks every 1000 ms that do nothing. Only onFinish
     * matters.
     */
    public final class RevealTimer extends CountDownTimer {
        public RevealTimer() {
            super(2000, 1000);
        }

        public void onTick(long duration) {
        }

        public void onFinish() {
            // The dialog layout and the "edFs21" value follow hammerUsed: a normal solve shows
            // dialog3 and writes 0, and a hammer solve shows dialog_levelskip and writes 1.
            dialog = new Dialog(Levela21.this);
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipState = 0;
                skipPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor Fourteenth = skipPrefs.edit();
                Fourteenth.putInt("edFs21", skipState);
                Fourteenth.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                skipState = 1;
                skipPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor Fourteenth = skipPrefs.edit();
                Fourteenth.putInt("edFs21", skipState);
                Fourteenth.apply();
            }
            // The end dialog cannot be dismissed by touching outside it or by back. Along with the
            // disabled controls, this leaves its two buttons as the only way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            final Button bale = dialog.findViewById(R.id.bale);
            final Button naxer = dialog.findViewById(R.id.naxer);

            dialog.show();

            bale.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The positive button goes on to Levela22. The negative button returns to
                    // MainActivity. Both finish this activity.
                    Intent intent = new Intent(getApplicationContext(), Levela22.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            naxer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Back is swallowed, so leaving the level goes through the menu button or the end dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from building a dialog on a destroyed activity.
        // delayTimer is created in onCreate, so it is set by this point.
        delayTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleWrapper before any resource lookups, so the layout,
        // strings and toasts in this activity are loaded through the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View v) {
        // Pass-button clicks play their own sound, buttonSoundId, unlike the click sound used by
        // the other buttons.
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
        }
        // Each pass button steps only its own picker through PickerHelper.advance, then reads the
        // picker's resulting value into the matching field and runs checkAnswer.
        if (v == pass1Button) {
            firstPicker.setDisplayedValues(letters);
            PickerHelper.advance(firstPicker, 1);
            firstPickedValue = firstPicker.getValue();
            checkAnswer();
        }
        if (v == pass2Button) {
            secondPicker.setDisplayedValues(letters);
            PickerHelper.advance(secondPicker, 1);
            secondPickedValue = secondPicker.getValue();
            checkAnswer();
        }
        if (v == pass3Button) {
            thirdPicker.setDisplayedValues(letters);
            PickerHelper.advance(thirdPicker, 1);
            thirdPickedValue = thirdPicker.getValue();
            checkAnswer();
        }
        if (v == pass4Button) {
            fourthPicker.setDisplayedValues(letters);
            PickerHelper.advance(fourthPicker, 1);
            fourthPickedValue = fourthPicker.getValue();
            checkAnswer();
        }
    }
}
