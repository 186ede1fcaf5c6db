/*
 * Runs one puzzle level where the player steps five letter pickers, each through its own pass
 * button, until all five match a fixed combination checked in onLevelCompleted. onCreate wires the
 * views, loads sounds and saved counters from the default SharedPreferences, and requests a
 * rewarded ad and an interstitial ad. Completion, either by solving or by spending a hammer, goes
 * through disableButtons. That method locks the screen, saves progress under "ggg31", "fthw" and
 * "skp", and starts ResultTimer. Two seconds later the timer shows a dialog chosen by hammerUsed,
 * which leads to Levela32 or MainActivity. Hints come in two steps, and the second step sits
 * behind a rewarded ad that also unlocks a video link.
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

import androidx.activity.e_2;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.AdLoadCallback31;
import app.ads.AdLoadNullCallback11;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpCallback3;
import app.ads.PickerHelper;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardedAd;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * One listener instance handles all five pass buttons through onClick; every other button gets its
 * own anonymous listener in onCreate.
 */
public class Levela31 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Last values read from the five pickers. They start at 0, a value no picker can hold, so each
     * one must be written by a listener or by onClick before onLevelCompleted can succeed.
     */
    public int digit1,digit2,digit3,digit4,digit5;
    /**
     * Fifteen labels shared by every picker; with a range of 1 to 15, picker value v displays
     * digitValues[v - 1], so value 1 shows the first entry and 15 the last.
     */
    public String[] digitValues;
    public Button pass1Button, pass2Button,pass3Button,pass4Button,pass5Button;
    public NumberPicker digitPicker1,digitPicker2,digitPicker3,digitPicker4,digitPicker5;
    public TextView levelTitle;
    /**
     * Hammers owned, loaded from key "skp"; spending one completes the level without solving it.
     */
    public int hammerCount;
    /**
     * Set to 1 when a hammer is spent; ResultTimer.onFinish reads it to choose the skip dialog
     * instead of the normal one.
     */
    public int hammerUsed = 0;
    public ResultTimer completionTimer;
    public Boolean soundEnabled;
    public LinearLayout backgroundLayout;
    public Button menuButton, hammerButton, youtubeButton, hintButton1, hintButton2;
    public TextView hintText;
    public SoundPool soundPool;
    public int clickSoundId, passSoundId, hammerSoundId;
    /**
     * Records which completion dialog was shown, 0 for the normal one and 1 for the skip one, and
     * is saved under "edFs31".
     */
    public int dialogType = 0;
    /**
     * Shared by every dialog this activity opens, so a listener that calls dialog.dismiss() closes
     * whichever dialog was assigned last.
     */
    public Dialog dialog;
    public SharedPreferences prefs;
    /**
     * Both ad fields start null, and every place that shows an ad checks for null first, so a
     * click made before a field is assigned simply skips the ad.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public SharedPreferences soundPrefs,settingsPrefs;
    public Vibrator vibrator;
    /**
     * Holds 1 once this level has been completed and is read from "ggg31"; while it is 0,
     * disableButtons also records the level number under "fthw".
     */
    public int levelDone = 0;
    public int hammerSavedValue;
    /**
     * Opened with an ACTION_VIEW intent by the video button, which is enabled only after the
     * second hint is earned.
     */
    public String videoUrl = "https://youtu.be/exampleVideoId?list=examplePlaylistId";

    /**
     * LocaleWrapper.wrap runs before super, so the activity attaches to the wrapped context, and
     * the resources it later loads come from that context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev31);

        hintButton1 = findViewById(R.id.hint1);
        hintButton2 = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        hammerButton = findViewById(R.id.hammer);
        youtubeButton = findViewById(R.id.youtube);
        // Stays disabled until the rewarded ad behind the second hint pays out.
        youtubeButton.setEnabled(false);

        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        menuButton = findViewById(R.id.hint);
        pass1Button = findViewById(R.id.btnPasso1);
        pass2Button = findViewById(R.id.btnPasso2);
        pass3Button = findViewById(R.id.btnPasso3);
        pass4Button = findViewById(R.id.btnPasso4);
        pass5Button = findViewById(R.id.btnPasso5);
        // These five buttons report to this class's onClick, which tells them apart by identity.
        pass1Button.setOnClickListener(this);
        pass2Button.setOnClickListener(this);
        pass3Button.setOnClickListener(this);
        pass4Button.setOnClickListener(this);
        pass5Button.setOnClickListener(this);
        digitPicker1 = findViewById(R.id.nu1);
        digitPicker2 = findViewById(R.id.nu2);
        digitPicker3 = findViewById(R.id.nu3);
        digitPicker4 = findViewById(R.id.nu4);
        digitPicker5 = findViewById(R.id.nu5);

        MobileAds.initialize(this, new NoOpCallback3());

        // Load the rewarded ad
        AdRequest.Builder rewardRequestBuilder = new AdRequest.Builder();
        AdRequest rewardRequest = rewardRequestBuilder.build();
        // Ad loading is asynchronous, so both ad fields may still be null when the first buttons
        // are pressed.
        RewardedAd.load(this, getString(R.string.reward_hammer), rewardRequest, new AdLoadNullCallback11(this));

        // Load the interstitial ad
        AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = interstitialRequestBuilder.build();
        InterstitialAd.load(this,getString(R.string.InterID), interstitialRequest, new AdLoadCallback31(this));
        // The label count must match the picker range of 1 to 15 set below; adding a label also
        // means raising every setMaxValue.
        digitValues = new String[]{"O", "E", "W", "F", "B", "S", "D", "M", "N", "C", "Z", "H", "G", "A", "V"};
        // Each picker is disabled and unfocusable, so its pass button is the only input that
        // changes its value.
        digitPicker1.setMinValue(1); // Minimum value
        digitPicker1.setMaxValue(15); // Maximum value
        digitPicker1.setFocusable(false);
        digitPicker1.setDisplayedValues(digitValues);
        digitPicker1.setEnabled(false);
        // Starting values differ per picker, and none of the five starting values equals its
        // target in onLevelCompleted.
        digitPicker1.setValue(1); // Set the default value
        digitPicker2.setMinValue(1); // Minimum value
        digitPicker2.setMaxValue(15); // Maximum value
        digitPicker2.setFocusable(false);
        digitPicker2.setDisplayedValues(digitValues);
        digitPicker2.setEnabled(false);
        digitPicker2.setValue(11); // Set the default value
        digitPicker3.setMinValue(1); // Minimum value
        digitPicker3.setMaxValue(15); // Maximum value
        digitPicker3.setFocusable(false);
        digitPicker3.setDisplayedValues(digitValues);
        digitPicker3.setEnabled(false);
        digitPicker3.setValue(7); // Set the default value
        digitPicker4.setMinValue(1); // Minimum value
        digitPicker4.setMaxValue(15); // Maximum value
        digitPicker4.setFocusable(false);
        digitPicker4.setDisplayedValues(digitValues);
        digitPicker4.setEnabled(false);
        digitPicker4.setValue(14); // Set the default value
        digitPicker5.setMinValue(1); // Minimum value
        digitPicker5.setMaxValue(15); // Maximum value
        digitPicker5.setFocusable(false);
        digitPicker5.setDisplayedValues(digitValues);
        digitPicker5.setEnabled(false);
        digitPicker5.setValue(1); // Set the default value

        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Both fields read the same default preferences file; soundPrefs supplies the sound switch
        // "dang" and settingsPrefs the vibration switch "activity_setting".
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le31);
        // Read once here; disableButtons later updates both this field and the stored value.
        levelDone = prefs.getInt("ggg31", 0);
        // Created but not started; disableButtons starts it and onDestroy cancels it.
        completionTimer = new ResultTimer();

        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        // Load sound effects
        soundPool.load(this, R.raw.key_sound, 1);
        // load returns the id that play expects; the three kept ids serve the hammer and
        // completion sound, the menu and hint clicks, and the pass buttons.
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        passSoundId = soundPool.load(this, R.raw.jk, 1);
        SharedPreferences prefse = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key yields 0, which sends the first hammer click to the ad offer.
        hammerCount = prefse.getInt("skp", 0);

        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);



        // Set click listener for the Hint button
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound switch is reread on every click, so a change made elsewhere takes
                // effect without recreating this activity.
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // finish removes this level from the back stack, which matters because
                // onBackPressed does nothing here.
                finish();
            }
        });

        // Set click listener for the Hammer button
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two branches cover every int, so a click either spends a hammer or opens the
                // ad offer.
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
                    }
                    // Decrement hammer count
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

                    // disableButtons saves the decremented count and starts the two-second timer.
                    // hammerUsed is set after that call but still in time, because onFinish cannot
                    // run until this click handler has returned and the 2000 ms have passed.
                    disableButtons();
                    // Shows the opened background, the same one a solved puzzle uses.
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    hammerUsed = 1;


                } else if (hammerCount <= 0) {
                    // Create and show the dialog
                    dialog = new Dialog(Levela31.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    // Touches outside do not close the offer; only its buttons or the back key do.
                    dialog.setCanceledOnTouchOutside(false);

                    Button button1 = dialog.findViewById(R.id.bale);
                    Button button2 = dialog.findViewById(R.id.naxer);

                    dialog.show();

                    // Set the click listener for button1 (Watch Ad button)
                    button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Load and show the ad after a delay
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela31.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // Reward the user
                                                int rewardAmount =rewardItem.getAmount();
                                                // The count is replaced by the reward amount, not
                                                // added to. This branch is reached only with a count
                                                // of 0 or less, so an amount of 1 leaves exactly 1.
                                                hammerCount = rewardAmount;

                                                // Update SharedPreferences
                                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor iso = sharedPreferences.edit();
                                                // Staged under "skp", the same key that onCreate and
                                                // disableButtons use for the hammer count.
                                                iso.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton,iso);

                                                // Dismiss the dialog and show a toast
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500); // 500 milliseconds delay

                            // Show the ad immediately when the button is clicked
                            if (rewardedAd != null) {
                                // The ad is copied into a local and the field is cleared before
                                // show. Later null checks of rewardedAd, including the one in the
                                // delayed block above, therefore see null unless the field is
                                // assigned again.
                                RewardedAd shownAd = rewardedAd;
                                rewardedAd = null;
                                shownAd.show(Levela31.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        // Reward the user
                                        int rewardAmount = rewardItem.getAmount();
                                        hammerCount = rewardAmount;

                                        // Update SharedPreferences
                                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor iso = sharedPreferences.edit();
                                        iso.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, iso);

                                        // Dismiss the dialog and show a toast
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });

                    // Set the click listener for button2 (Cancel button)
                    button2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }

            }
        });

        hintButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                // The interstitial is shown 500 ms later if one has loaded; otherwise only a log
                // line is written.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela31.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l31a);
                            hintButton1.setVisibility(View.GONE);
                            hintButton1.setEnabled(false);
                            hintButton2.setEnabled(true);
                            hintButton2.setVisibility(View.VISIBLE);

                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // These view changes run right away, so the first hint appears whether or not an
                // ad is available; the delayed block repeats them unchanged.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l31a);
                hintButton1.setVisibility(View.GONE);
                hintButton1.setEnabled(false);
                hintButton2.setEnabled(true);
                hintButton2.setVisibility(View.VISIBLE);
            }
        });


        hintButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the offer for the second hint; the field is reassigned, so the listeners
                // below dismiss this dialog.
                dialog = new Dialog(Levela31.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button button11 = dialog.findViewById(R.id.bale);
                Button button22 = dialog.findViewById(R.id.naxer);
                dialog.show();
                button11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        // The rewarded ad is shown 500 ms after the confirm click; if the field is
                        // null, a toast reports it and the dialog stays open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {

                                    rewardedAd.show(Levela31.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // Only the reward callback reveals the second hint and
                                            // enables the video button.
                                            hintText.setText(R.string.l31b);
                                            // Making this button unclickable stops the offer from
                                            // being opened again after the reward.
                                            hintButton2.setClickable(false);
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
                button22.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
            }
        });
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (interstitialAd != null) {
                            interstitialAd.show(Levela31.this);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // The video is requested at once; the interstitial scheduled above appears about
                // 500 ms later if one has loaded.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(videoUrl)));
                Log.i("Video", "Video Playing....");
            }
        });
        // Picker 1 listener
        digitPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                digitPicker1.setDisplayedValues(digitValues);
                // Each picker listener stores the new value in its field and reruns the full
                // five-way check.
                digit1 = digitPicker1.getValue();
                onLevelCompleted();
            }
        });

        // Picker 2 listener
        digitPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                digitPicker2.setDisplayedValues(digitValues);
                digit2 = digitPicker2.getValue();
                onLevelCompleted();
            }
        });
        // Picker 3 listener
        digitPicker3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                digitPicker3.setDisplayedValues(digitValues);
                digit3 = digitPicker3.getValue();
                onLevelCompleted();
            }
        });

        // Picker 4 listener
        digitPicker4.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                digitPicker4.setDisplayedValues(digitValues);
                digit4 = digitPicker4.getValue();
                onLevelCompleted();
            }
        });
        // Picker 5 listener
        digitPicker5.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                digitPicker5.setDisplayedValues(digitValues);
                digit5 = digitPicker5.getValue();

                onLevelCompleted();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from building a dialog on this activity after it is destroyed.
        completionTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * With an empty body the back key does nothing, so the level is left only through the menu
     * button or the completion dialog.
     */
    @Override
    public final void onBackPressed() {

        // Override the onBackPressed method to prevent going back
    }

    /**
     * Shared completion step for both solving and spending a hammer; besides locking every
     * control, it records progress and starts ResultTimer.
     */
    public final void disableButtons() {
        // setClickable(false) blocks touches on the buttons, and the pickers are disabled below,
        // so no further input can change the result.
        menuButton.setClickable(false);
        hintButton1.setClickable(false);
        hintButton2.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        pass1Button.setClickable(false);
        pass2Button.setClickable(false);
        pass3Button.setClickable(false);
        pass4Button.setClickable(false);
        pass5Button.setClickable(false);

        // Disable number pickers
        digitPicker1.setEnabled(false);
        digitPicker2.setEnabled(false);
        digitPicker3.setEnabled(false);
        digitPicker4.setEnabled(false);
        digitPicker5.setEnabled(false);

        // Only the first completion writes 31 under "fthw"; replaying a finished level leaves that
        // key as it is.
        if (levelDone == 0) {
            // First completion of this level: save the level number
            hammerSavedValue = 31;
            SharedPreferences.Editor iso = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            iso.putInt("fthw", hammerSavedValue);
            iso.apply();
        }
        // Saved on every completion, so "ggg31" reads 1 the next time this level is created.
        levelDone = 1;
        SharedPreferences.Editor iso = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        iso.putInt("ggg31", levelDone);
        iso.apply();

        // Update hammer count in SharedPreferences
        SharedPreferences.Editor hammerEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // A hammer spent in the hammer handler is made permanent here; on a normal solve this
        // rewrites the unchanged count.
        hammerEditor.putInt("skp", hammerCount);
        hammerEditor.apply();

        // The timer fires onFinish once, about 2000 ms from here.
        completionTimer.start();

    }

    /**
     * Counts down 2000 ms with 1000 ms ticks; only onFinish does any work, building the completion
     * dialog.
     */
    public final class ResultTimer extends CountDownTimer {
        public ResultTimer() {
            super(2000, 1000);
        }

        @Override
        public void onTick(long lf) {
            // This method is called at regular intervals
        }

        @Override
        public void onFinish() {
            dialog = new Dialog(Levela31.this);
            // The layout is chosen by hammerUsed, which the shown code sets only to 0 or 1, so
            // exactly one of these two blocks runs.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogType = 0; // Continue dialog
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor iso = prefs.edit();
                // Both branches store the chosen type under the same key, "edFs31".
                iso.putInt("edFs31", dialogType);
                iso.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogType = 1; // Skip dialog
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor iso = prefs.edit();
                iso.putInt("edFs31", dialogType);
                iso.apply();
            }
            // Show the appropriate dialog
            dialog.setCanceledOnTouchOutside(false);
            // Neither outside touches nor the back key close this dialog, so the player must pick
            // one of its two buttons.
            dialog.setCancelable(false);
            // Both layouts must contain views with the ids bale and naxer, because the listeners
            // are attached without a null check.
            Button button1 = (Button) dialog.findViewById(R.id.bale);
            Button button2 = (Button) dialog.findViewById(R.id.naxer);

            dialog.show();
            // Set click listener for the "Next level" button
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next level is Levela32; finish drops this level from the back stack
                    // before the dialog is dismissed.
                    Intent intent = new Intent(getApplicationContext(), Levela32.class);
                    startActivity(intent);
                    finish(); // Finish the current activity

                    dialog.dismiss();
                }
            });


            // Set click listener for the "Main menu" button
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish(); // Finish the current activity
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Compares the five stored values, not the pickers themselves, against a fixed target; every
     * picker listener and pass click calls this after updating one value.
     */
    public final void onLevelCompleted() {

        // Targets are picker values in the 1 to 15 range; for example, picker 3 must be at 15, its
        // maximum, while the other four need values below it.
        if (digit1 == 6 && digit2 == 2 && digit3 == 15 && digit4 == 2 && digit5 == 9) {

            // Play sound
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
            }
                 // Vibration is opt-in: it needs "activity_setting" to be true, and the default is
                 // false.
                 if(PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                vibrator.vibrate(400); // Vibrate for 0.4 seconds
                 }
            AlphaAnimation fadeInAnimationp1 = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeInAnimationp1, 1500);
            // The background change matches the hammer path. disableButtons then locks the screen,
            // which stops further pass clicks from reaching this check.
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(fadeInAnimationp1);
            disableButtons();
        }

    }

    /**
     * Handles all five pass buttons; the pass sound plays first, then the identity checks select
     * the button that was clicked.
     */
    @Override
    public void onClick(View v) {
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(passSoundId, 1, 1, 0, 0, 1);
        }
        if (v == pass1Button) {
            // The labels are set again before each step; with an unchanged array, value v still
            // shows digitValues[v - 1].
            digitPicker1.setDisplayedValues(digitValues);
            // PickerHelper moves the picker and the new value is read back rather than computed
            // here, so the stored digit matches what the picker now shows.
            PickerHelper.advance(digitPicker1, 1);
            digit1 = digitPicker1.getValue();
            onLevelCompleted();
        }
        if (v == pass2Button) {
            digitPicker2.setDisplayedValues(digitValues);
            PickerHelper.advance(digitPicker2, 1);
            digit2 = digitPicker2.getValue();
            onLevelCompleted();
        }
        if (v == pass3Button) {
            digitPicker3.setDisplayedValues(digitValues);
            PickerHelper.advance(digitPicker3, 1);
            digit3 = digitPicker3.getValue();
            onLevelCompleted();
        }
        if (v == pass4Button) {
            digitPicker4.setDisplayedValues(digitValues);
            PickerHelper.advance(digitPicker4, 1);
            digit4 = digitPicker4.getValue();
            onLevelCompleted();
        }
        if (v == pass5Button) {
            digitPicker5.setDisplayedValues(digitValues);
            PickerHelper.advance(digitPicker5, 1);
            digit5 = digitPicker5.getValue();
            onLevelCompleted();
        }
    }

}
