/*
 * Runs one five-digit lock puzzle screen: five disabled number pickers (0 to 9) change only
 * through their paired buttons, and each step caches that picker's value and checks the
 * combination. A correct combination, or spending a stored hammer, goes through completeLevel,
 * which locks every button, records progress in the default shared preferences and starts
 * ResultTimer. About two seconds later, ResultTimer's onFinish shows a dialog that can't be
 * cancelled and leads to Levela81 or MainActivity. The hints unlock in two stages: the second sits
 * behind a rewarded ad, which also enables a button that opens a video. Every sound is gated by
 * the "dang" preference, and one shared dialog field serves all dialogs, so each dismiss closes
 * whichever dialog was created last.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.Levela80AdLoader;
import app.ads.Levela80RewardLoader;
import app.ads.NoOpCallback6;
import app.ads.PickerHelper;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

/**
 * The activity itself is the click listener only for the five picker buttons; every other button
 * gets its own anonymous listener in onCreate. Both ad loaders are built with a reference to this
 * activity.
 */
public class Levela80 extends AppCompatActivity implements View.OnClickListener {
    public Button menuButton;
    public Button youtubeButton;
    public Button hint1Button;
    public Button hint22Button;
    public LinearLayout backgroundLayout;
    /**
     * Sample IDs returned by soundPool.load in onCreate and passed to play; each stays 0 until
     * onCreate assigns it.
     */
    public int buttonSound;
    public int openSound;
    public int pickSound;
    /**
     * The pickers only display digits. They are disabled, so their values change only through
     * PickerHelper.advance in onClick.
     */
    public NumberPicker digitPicker1, digitPicker2, digitPicker3, digitPicker4, digitPicker5;
    public Button pickerButton1, pickerButton2, pickerButton3, pickerButton4, pickerButton5;
    /**
     * Cached picker values read by checkAnswer. Each starts at 0 and changes only when its own
     * button is pressed, so the check never rereads the pickers.
     */
    public int digit1, digit2, digit3, digit4, digit5;
    /**
     * Shared by the hammer dialog, the second-hint dialog and the result dialog. Each new dialog
     * overwrites this field, and every dismiss call acts on the latest one.
     */
    public Dialog dialog;
    public TextView levelTitle, hintText;
    public ResultTimer resultTimer;
    public SoundPool soundPool;
    /**
     * Written to "edFs80" in ResultTimer.onFinish: 0 for a normal solve, 1 when the hammer
     * completed the level.
     */
    public int savedFinishState = 0;
    public SharedPreferences levelPrefs;
    public SharedPreferences soundPrefs;
    public SharedPreferences settingsPrefs;
    public Button hammerButton;
    /**
     * hammerCount mirrors the "skp" preference; it is decremented on use and written back in
     * completeLevel. hammerUsed stays 0 unless the hammer completed the level, and it chooses the
     * result dialog layout.
     */
    public int hammerCount, hammerUsed;
    public Vibrator vibrator;
    public Boolean soundEnabled;
    /**
     * Loaded from "ggg80". A value of 0 means the level was never solved, and that is the only
     * case where completeLevel writes "fthw".
     */
    public int levelSolved = 0;
    public int levelNumber;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardAd;
    /**
     * Opened with ACTION_VIEW by the video button once the second hint has been unlocked.
     */
    public String videoUrl = "https://youtu.be/tH532v_GvIY";

    @Override
    public final void attachBaseContext(Context context) {
        // The incoming context is wrapped with LocaleWrapper before the activity attaches it, so
        // this activity's resource lookups go through the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(context));

    }

    /**
     * Back is ignored. The screen is left only through the menu button (to MainActivity) or
     * through the finish dialog's buttons.
     */
    @Override
    public final void onBackPressed() {
        //DO NOTHING WHEN PRESSING BACK BUTTON
    }

    @Override
    protected void onDestroy() {
        // Cancelling the pending timer stops onFinish from building and showing a dialog for a
        // destroyed activity. Releasing the pool frees its loaded samples.
        resultTimer.cancel();
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle b) {
        // resultTimer and soundPool are created here, before any listener can run, because
        // onDestroy, completeLevel and every click handler use them.
        super.onCreate(b);
        setContentView(R.layout.lev80);

        hint1Button = findViewById(R.id.hint1);
        hint22Button = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // The video button starts disabled; only the reward for the second hint enables it.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);
        pickerButton1 = findViewById(R.id.pp1);
        pickerButton2 = findViewById(R.id.pp2);
        pickerButton3 = findViewById(R.id.pp3);
        pickerButton4 = findViewById(R.id.pp4);
        pickerButton5 = findViewById(R.id.pp5);
        pickerButton1.setOnClickListener(this);
        pickerButton2.setOnClickListener(this);
        pickerButton3.setOnClickListener(this);
        pickerButton4.setOnClickListener(this);
        pickerButton5.setOnClickListener(this);
        digitPicker1 = findViewById(R.id.um1);
        digitPicker2 = findViewById(R.id.um2);
        digitPicker3 = findViewById(R.id.um3);
        digitPicker4 = findViewById(R.id.um4);
        digitPicker5 = findViewById(R.id.um5);
        // Each picker gets the range 0 to 9 and is made non-focusable and disabled, so the user
        // can't scroll or type a value and only its paired button changes it.
        digitPicker1.setMaxValue(9);
        digitPicker1.setMinValue(0);
        digitPicker1.setFocusable(false);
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

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new NoOpCallback6());
        //rewarded ad
        AdRequest adRequestReward = new AdRequest.Builder().build();
        // In this class, rewardAd and interstitialAd are only read, null-checked and (for
        // rewardAd) cleared, so every ad path below must handle null.
        RewardedAd.load(this, getString(R.string.reward_hammer),
                adRequestReward, new Levela80RewardLoader(this));
        //interstitial
        AdRequest adRequestInt = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.InterID), adRequestInt, new Levela80AdLoader(this));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner ad loads independently of the rewarded and interstitial ads.
        adView.loadAd(adRequest);

        // Initialize SharedPreferences for sound and vibration settings
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Both preference fields point to the same default store: soundPrefs is read for "dang"
        // and settingsPrefs for "activity_setting".
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le80);
        // "ggg80" records whether this level was ever solved; completeLevel sets it to 1.
        levelSolved = settings.getInt("ggg80", 0);
        resultTimer = new ResultTimer();
        // The returned attributes mark playback as sonification for the SoundPool built on the
        // next line; hintText and View.INVISIBLE are also passed to this helper.
        android.media.AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
        soundPool.load(this, R.raw.key_sound, 1);
        // openSound plays on a correct answer and on hammer use. buttonSound plays for the menu,
        // hint, video and second-hint confirm buttons. pickSound plays on every picker step.
        openSound = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        buttonSound = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        pickSound = soundPool.load(this, R.raw.jk, 1);
        // The stored hammer count ("skp", default 0) is shown on the hammer button through
        // ButtonTextWriter.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount,
                hammerButton);


        // Return to the main screen
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrieve sound settings from SharedPreferences
                soundEnabled = soundPrefs.getBoolean("dang", true);
                // If sound is enabled, play the button sound effect
                if (soundEnabled) {
                    soundPool.play(buttonSound, 1.0f, 1.0f, 0, 0, 1.0f);
                }

                // Start the main activity
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // Starting MainActivity and then finishing removes this level from the back stack.
                startActivity(intent);
                // Close the current activity
                finish();
            }
        });
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two branches cover every count: 1 or more spends one hammer, and 0 or less
                // offers the rewarded-ad dialog.
                if (hammerCount >= 1) {
                    // Retrieve sound settings from SharedPreferences
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    // If sound is enabled, play the button sound effect
                    if (soundEnabled) {
                        soundPool.play(openSound, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // The decrement is saved to "skp" only by completeLevel a few lines below. For
                    // example, with 3 stored hammers the button shows 2 and "skp" becomes 2.
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(
                            androidx.activity.e_2.a(""), hammerCount,
                            hammerButton);
                    // completeLevel only starts the two-second timer, so setting hammerUsed after
                    // this call still happens before onFinish reads it and picks the skip dialog.
                    completeLevel();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set hammerUsed to 1 to indicate that the hammer was used in this level
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {

                    // Set up dialog offering a rewarded ad for a hammer
                    dialog = new Dialog(Levela80.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button yesBtn = dialog.findViewById(R.id.bale);
                    Button noBtn = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    // If an ad is loaded, the confirm button shows it at once and clears rewardAd.
                    // The 500 ms runnable then finds null and does nothing, so the ad shows at
                    // most once per click. With no ad loaded, neither path acts and the dialog
                    // stays open.
                    yesBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Use a Handler to delay showing the rewarded ad
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Show the rewarded ad here
                                    if (rewardAd != null) {
                                        rewardAd.show(Levela80.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {

                                                // Same reward handling as the immediate path below;
                                                // it runs only if rewardAd is still set when the 500
                                                // ms delay ends.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get" + " " + "1" + " " + "Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                }
                            }, 500); // Delay time in milliseconds (0.5 seconds)
                            if (rewardAd != null) {
                                rewardAd.show(Levela80.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        // The stored count is set to the reward amount rather than
                                        // increased by it; for example, a count of 0 with an
                                        // amount of 1 becomes 1. The new value goes into "skp" and
                                        // is handed, with the editor, to
                                        // UiLogHelper.updateCounterButton.
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                        // This closes the current dialog field, which is this
                                        // hammer dialog unless another dialog was created since.
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get" + " " + "1" + " " + "Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Clearing the field makes the loaded ad single-use, and it is
                                // what stops the delayed runnable above from showing it again.
                                rewardAd = null;
                            }
                        }
                    });
                    noBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Declining only closes the dialog; hammerCount stays unchanged.
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrieve sound settings from SharedPreferences
                soundEnabled = soundPrefs.getBoolean("dang", true);
                // If sound is enabled, play the button sound effect
                if (soundEnabled) {
                    soundPool.play(buttonSound, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // After 500 ms, the interstitial shows if one is loaded and the same view changes
                // are applied again; otherwise the runnable only logs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Call interstitialAd here
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela80.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l80a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint22Button.setEnabled(true);
                            hint22Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500); // Delay time in milliseconds (0.5 seconds)
                // These immediate changes reveal the first hint whether or not an ad is available.
                // Hiding hint1 makes it single-use and brings in the second-hint button.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l80a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint22Button.setEnabled(true);
                hint22Button.setVisibility(View.VISIBLE);
            }
        });
        hint22Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set up dialog offering a rewarded ad for the second hint
                dialog = new Dialog(Levela80.this);
                // A new rewarded-ad dialog opens on each click until a reward makes hint22
                // unclickable.
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button yesBtn = dialog.findViewById(R.id.bale);
                Button noBtn = dialog.findViewById(R.id.naxer);
                dialog.show();
                yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrieve sound settings from SharedPreferences
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        // If sound is enabled, play the button sound effect
                        if (soundEnabled) {
                            soundPool.play(buttonSound, 1.0f, 1.0f, 0, 0, 1.0f);
                        }
                        // Use a Handler to delay showing the rewarded ad
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Show the rewarded ad here
                                if (rewardAd != null) {
                                    rewardAd.show(Levela80.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {

                                            // The reward swaps in the second hint, stops further
                                            // hint22 clicks and enables the video button with its
                                            // clickable background.
                                            hintText.setText(R.string.l80b);
                                            hint22Button.setClickable(false);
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
                        }, 500); // Delay time in milliseconds (0.5 seconds)
                    }
                });
                noBtn.setOnClickListener(new View.OnClickListener() {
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
                // Retrieve sound settings from SharedPreferences
                soundEnabled = soundPrefs.getBoolean("dang", true);
                // If sound is enabled, play the button sound effect
                if (soundEnabled) {
                    soundPool.play(buttonSound, 1.0f, 1.0f, 0, 0, 1.0f);
                }

                // The ad state captured at click time chooses the path. If an ad is loaded, the
                // interstitial shows and the video opens after 500 ms. If none is loaded, the
                // video opens right away and the runnable only logs.
                final boolean adReady = interstitialAd != null;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Call interstitialAd here
                        if (adReady && interstitialAd != null) {
                            interstitialAd.show(Levela80.this);
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500); // Delay time in milliseconds (0.5 seconds)
                if (!adReady) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }

        });
    }

    /**
     * Reached only from the five picker buttons. pickSound plays before the source is checked, so
     * every picker click sounds.
     */
    @Override
    public void onClick(View v) {

        // Retrieve sound settings from SharedPreferences
        soundEnabled = soundPrefs.getBoolean("dang", true);
        // If sound is enabled, play the button sound effect
        if (soundEnabled) {
            soundPool.play(pickSound, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        // The checks are separate ifs, but a view matches at most one button, so one branch runs
        // per click. It advances that picker through PickerHelper, caches the value and rechecks
        // the answer.
        if (v == pickerButton1) {
            PickerHelper.advance(digitPicker1, 1);
            digit1 = digitPicker1.getValue();
            checkAnswer();
        }
        if (v == pickerButton2) {
            PickerHelper.advance(digitPicker2, 1);
            digit2 = digitPicker2.getValue();
            checkAnswer();
        }
        if (v == pickerButton3) {
            PickerHelper.advance(digitPicker3, 1);
            digit3 = digitPicker3.getValue();
            checkAnswer();
        }
        if (v == pickerButton4) {
            PickerHelper.advance(digitPicker4, 1);
            digit4 = digitPicker4.getValue();
            checkAnswer();
        }
        if (v == pickerButton5) {
            PickerHelper.advance(digitPicker5, 1);
            digit5 = digitPicker5.getValue();
            checkAnswer();
        }
    }

    public final void checkAnswer() {
        // Succeeds only when the cached digits are exactly 5, 6, 2, 1, 7 in picker order; any
        // other combination does nothing. Because it runs after every step, the level completes
        // the moment the combination is reached.
        if (digit1 == 5 && digit2 == 6 && digit3 == 2 && digit4 == 1 && digit5 == 7) {
            // Retrieve sound settings from SharedPreferences
            soundEnabled = soundPrefs.getBoolean("dang", true);
            // If sound is enabled, play the button sound effect
            if (soundEnabled) {
                soundPool.play(openSound, 1.0f, 1.0f, 0, 0, 1.0f);
            }
// If vibration is enabled in settings, vibrate the device for 400ms
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                vibrator.vibrate(400);
            }
            // The animation goes from fully transparent to opaque, with 1500 ms applied through
            // FadeAnimationHelper, so the opened background fades in.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500);
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(fadeIn);
            // completeLevel makes the picker buttons unclickable, so this success branch can't
            // fire again.
            completeLevel();

        }
    }

    /**
     * Shared finish path for a correct answer and for hammer use. It makes every button
     * unclickable, so the result dialog becomes the only way forward.
     */
    public final void completeLevel() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint22Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        pickerButton1.setClickable(false);
        pickerButton2.setClickable(false);
        pickerButton3.setClickable(false);
        pickerButton4.setClickable(false);
        pickerButton5.setClickable(false);

        // "fthw" is written only on the first solve. For example, with "ggg80" at 0 it becomes 80;
        // on a replay, with "ggg80" at 1, it is left as it was.
        if (levelSolved == 0) {
            levelNumber = 80;
            SharedPreferences shared = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = shared.edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();
        }
        levelSolved = 1;
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = shared.edit();
        // All three writes go to the same default store with apply, and none depends on the
        // others' order.
        editor.putInt("ggg80", levelSolved);
        editor.apply();
        SharedPreferences hshard = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor skeditor = hshard.edit();
        // This is where the hammer decrement from the hammer button gets saved.
        skeditor.putInt("skp", hammerCount);
        skeditor.apply();
        // The result dialog appears when the timer finishes, about two seconds from now.
        resultTimer.start();
    }

    /**
     * A CountDownTimer of 2000 ms total with 1000 ms ticks. It is created once in onCreate,
     * started by completeLevel and cancelled in onDestroy.
     */
    public final class ResultTimer extends CountDownTimer {

        public ResultTimer() {
            super(2000, 1000);
        }

        /**
         * No per-tick work; only onFinish has an effect.
         */
        @Override
        public final void onTick(long millisUntilFinished) {

        }

        @Override
        public final void onFinish() {

            // The layout and the "edFs80" value depend on hammerUsed, which this class sets only
            // to 0 or 1: 0 gives dialog3 and stores 0, and 1 gives dialog_levelskip and stores 1.
            dialog = new Dialog(Levela80.this);

            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                savedFinishState = 0;
                levelPrefs = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor le = levelPrefs.edit();
                le.putInt("edFs80", savedFinishState);
                le.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                savedFinishState = 1;
                levelPrefs = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor le = levelPrefs.edit();
                le.putInt("edFs80", savedFinishState);
                le.apply();
            }

            // Touching outside or pressing back can't close this dialog, so one of its two buttons
            // must be chosen.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button yesBtn = dialog.findViewById(R.id.bale);
            Button noBtn = dialog.findViewById(R.id.naxer);
            dialog.show();
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same ad gating as the video button. With an ad loaded, it shows and Levela81
                    // opens after 500 ms. Without one, Levela81 opens at once. Either way this
                    // activity finishes.
                    final boolean adReady = interstitialAd != null;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Call interstitialAd here
                            if (adReady && interstitialAd != null) {
                                interstitialAd.show(Levela80.this);
                                Intent intent = new Intent(getApplicationContext(), Levela81.class);
                                startActivity(intent);
                                // Finish the current activity
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500); // Delay time in milliseconds (0.5 seconds)
                    if (!adReady) {
                        Intent intent = new Intent(getApplicationContext(), Levela81.class);
                        startActivity(intent);
                        // Finish the current activity
                        finish();
                        dialog.dismiss();
                    }
                }
            });
            // Declining returns to MainActivity and finishes this level.
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Return to the main activity
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    // Finish the current activity
                    finish();
                    dialog.dismiss();

                }
            });

        }
    }
}
