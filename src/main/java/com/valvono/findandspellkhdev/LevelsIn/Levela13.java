/*
 * Runs one letter-picking puzzle level in which three disabled NumberPickers show letters from a
 * shared array and three pass buttons step them. Each step copies the picker's value into value1,
 * value2 or value3 and calls checkSolved. A match, or spending a hammer, leads to lockAndStart,
 * which locks the screen, saves progress and starts FinishTimer; its onFinish shows a dialog
 * leading to Levela14 or MainActivity. Hints use the interstitial and rewarded ads and end by
 * enabling a video button. The fields hammerCount, hammerUsed and dialog are shared across the
 * listeners, and hammerCount is mirrored to the "skp" preference.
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

import app.ads.AdLoadCallback13;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.Levela13AdLoader;
import app.ads.NoOpCallback1;
import app.ads.PickerHelper;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Implements OnClickListener only for the three pass buttons, which are registered with this;
 * every other button gets its own anonymous listener.
 */
public class Levela13 extends AppCompatActivity implements View.OnClickListener {
    public Button menuButton;

    public Button videoButton;
    public Dialog dialog;
    public Button firstHintButton;
    public Button secondHintButton;
    public LinearLayout backgroundLayout;
    public SharedPreferences sharedPrefs;
    public SharedPreferences settingsPrefs;
    public Button hammerButton;
    /**
     * Live hammer count. It is loaded from "skp", shown on hammerButton, decremented on use and
     * written back in lockAndStart or the reward callback.
     */
    public int hammerCount;
    public TextView levelTitle;
    public SharedPreferences levelPrefs;
    /**
     * Written to "edFs13": 0 when the level was solved, 1 when it was skipped with a hammer.
     */
    public int dialogState = 0;
    /**
     * Loaded from "ggg13". 0 means the level has not been finished before, and only then does
     * lockAndStart write "fthw".
     */
    public int gameStarted = 0;
    public int completedLevel;
    public FinishTimer finishTimer;
    public TextView hintText;
    public SoundPool soundPool;
    public NumberPicker picker1;
    public NumberPicker picker2;
    public NumberPicker picker3;
    public Button passButton1;
    public Button passButton2;
    public Button passButton3;
    /**
     * These start at 0 and change only through the picker listeners and onClick, so checkSolved
     * cannot match until each picker has been moved at least once.
     */
    public int value1;
    public int value2;
    public int value3;
    /**
     * Has 17 entries to match picker ranges 1..17, so picker value v displays letters[v - 1]. "L"
     * and "B" each appear twice, at values 12/16 and 9/17, so any answer check has to use the
     * exact value, not the letter.
     */
    public String[] letters;
    public int solvedSoundId;
    public int hintSoundId;
    public int clickSoundId;

    public InterstitialAd interstitialAd;
    public String videoUrl = "https://youtu.be/VIDEO_ID?list=PLAYLIST_ID";
    public RewardedAd rewardedAd;
    /**
     * Set to 1 only when a hammer is spent. FinishTimer.onFinish reads it to choose the skip
     * dialog over the solved dialog.
     */
    public int hammerUsed = 0;
    public Vibrator vibrator;
    /**
     * Re-read from "dang" (default true) before every sound, so a settings change takes effect
     * without restarting the level.
     */
    public Boolean soundOn;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    /**
     * Back does nothing. The only ways out are the menu button and the buttons of the finish
     * dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps onFinish from building a dialog after the activity is gone.
        // Releasing the pool frees the loaded sounds.
        finishTimer.cancel();
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or they return null.
        setContentView(R.layout.lev13);


        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        hammerButton = findViewById(R.id.hammer);
        menuButton = findViewById(R.id.hint);
        levelTitle = findViewById(R.id.level_title2);


        hintText = findViewById(R.id.hintText);
        videoButton = findViewById(R.id.youtube);
        // Stays disabled until the second hint's reward callback enables it.
        videoButton.setEnabled(false);
        passButton1 = findViewById(R.id.btnPass1);

        passButton2 = findViewById(R.id.btnPass2);

        passButton3 = findViewById(R.id.btnPass3);
        passButton1.setOnClickListener(this);
        passButton2.setOnClickListener(this);
        passButton3.setOnClickListener(this);

        picker1 = findViewById(R.id.nu1);
        picker2 = findViewById(R.id.nu2);
        picker3 = findViewById(R.id.nu3);

        // Both ads load asynchronously, and their callbacks receive this activity. Every later use
        // of rewardedAd and interstitialAd first checks for null, so a tap before loading finishes
        // shows no ad.
        MobileAds.initialize(this, new NoOpCallback1());
        AdRequest.Builder reward = new AdRequest.Builder();
        AdRequest rewardhammer = reward.build();
        RewardedAd.load(this, getString(R.string.reward_hammer),
                rewardhammer, new AdLoadCallback13(this));
        AdRequest.Builder interB = new AdRequest.Builder();
        AdRequest adRequest = interB.build();
        InterstitialAd.load(this, getString(R.string.InterID),
                adRequest, new Levela13AdLoader(this));
        // Both fields point at the same default preference file; only their names differ.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Defaults to 0 when the key has never been written, which sends the first hammer tap to
        // the reward dialog.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(Levela13.this).getInt("skp", 0);


        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
        letters = new String[]{"A", "J", "W", "F", "Q", "S", "D", "G", "B", "C", "E", "L", "M", "K", "P", "L", "B"};

        // The pickers are disabled and not focusable, so only the pass buttons move them. Start
        // values 5, 11 and 4 display letters[4] "Q", letters[10] "E" and letters[3] "F".
        picker1.setMinValue(1);
        picker1.setMaxValue(17);
        picker1.setFocusable(false);
        picker1.setDisplayedValues(letters);
        picker1.setEnabled(false);
        picker1.setValue(5);

        picker2.setMinValue(1);
        picker2.setMaxValue(17);
        picker2.setFocusable(false);
        picker2.setDisplayedValues(letters);
        picker2.setEnabled(false);
        picker2.setValue(11);

        picker3.setMinValue(1);
        picker3.setMaxValue(17);
        picker3.setFocusable(false);
        picker3.setDisplayedValues(letters);
        picker3.setEnabled(false);
        picker3.setValue(4);

        levelTitle.setText(R.string.le13);
        gameStarted = PreferenceManager.getDefaultSharedPreferences(Levela13.this).getInt("ggg13", 0);

        // Created here but started only by lockAndStart.
        finishTimer = new FinishTimer();
        // The pool is built from the attributes returned by ViewAudioUtils, which also receives
        // hintText and View.INVISIBLE.
        soundPool = SoundAnimationUtils.createSoundPool(2,
                ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);

        // Only the ids of the three sounds played later are kept. A play call before loading
        // finishes gives no sound.
        solvedSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);

        hintSoundId = soundPool.load(this, R.raw.woda, 1);

        soundPool.load(this, R.raw.metal_s, 1);

        clickSoundId = soundPool.load(this, R.raw.jk, 1);
        // Plays the hint sound, then opens MainActivity and finishes this activity. lockAndStart
        // makes this button unclickable once the level ends.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View striv) {

                soundOn = sharedPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }


        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();

            }

        });
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View striv) {
                // With one or more hammers, the count is decremented and relabelled, then
                // lockAndStart saves it to "skp" and starts the 2-second timer. hammerUsed is set
                // after that call, which still works because onFinish cannot run until the timer
                // has elapsed on the main thread.
                if (hammerCount >= 1) {
                    soundOn = sharedPrefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(solvedSoundId, 1, 1, 0, 0, 1);
                    }
                    hammerCount--;

                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    lockAndStart();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    hammerUsed = 1;

                } else if (hammerCount <= 0) {
                    dialog = new Dialog(Levela13.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button baleButton = dialog.findViewById(R.id.bale);
                    Button naxerButton = dialog.findViewById(R.id.naxer);
                    dialog.show();

                    baleButton.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View striv) {
                            (new Handler()).postDelayed(new Runnable() {
                                public final void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela13.this, new OnUserEarnedRewardListener() {
                                            public final void onUserEarnedReward(RewardItem rewardItem) {


                                                // The count is set to the reward amount rather than
                                                // added to it. The editor holding the new "skp"
                                                // value goes to UiLogHelper.updateCounterButton
                                                // together with the button.
                                                hammerCount = rewardItem.getAmount();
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
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela13.this, new OnUserEarnedRewardListener() {
                                    public final void onUserEarnedReward(RewardItem rewardItem) {


                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);



                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // A RewardedAd can be shown only once, so the field is cleared
                                // after showing.
                                rewardedAd = null;
                            }

                        }
                    });
                    naxerButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View striv) {
                            dialog.dismiss();
                        }
                    });
                }
            }

        });
        // Plays the hint sound and, 500 ms later, shows the interstitial if one has loaded. The
        // hint text and button swap below happen at once, whether or not an ad is ready.
        firstHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View striv) {

                soundOn = sharedPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }
                (new Handler()).postDelayed(new Runnable() {
                    public final void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela13.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l13a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500L);
                // Replaces hint1 with hint2, so the first hint can be taken only once per visit.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l13a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);
            }

        });
        // Opens a confirm dialog. Accepting waits 500 ms and then shows the rewarded ad; with no
        // ad loaded, only a toast appears and the dialog stays open.
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View striv) {
                dialog = new Dialog(Levela13.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button baleButton = dialog.findViewById(R.id.bale);
                Button naxerButton = dialog.findViewById(R.id.naxer);

                dialog.show();
                baleButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View striv) {
                        soundOn = sharedPrefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                        }
                        (new Handler()).postDelayed(new Runnable() {
                            public final void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela13.this, new OnUserEarnedRewardListener() {
                                        public final void onUserEarnedReward(RewardItem rewardItem) {
                                            // The reward reveals the second hint text, stops hint2
                                            // from being clicked again and turns on the video
                                            // button with its active background.
                                            hintText.setText(R.string.l13b);
                                            secondHintButton.setClickable(false);
                                            videoButton.setEnabled(true);
                                            videoButton.setBackgroundResource(R.drawable.youtube_click);
                                            String message = getString(R.string.dugmay_youtube);
                                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();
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
                naxerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View striv) {
                        dialog.dismiss();
                    }
                });
            }

        });
        // Opens videoUrl with an ACTION_VIEW intent right away. 500 ms later it shows the
        // interstitial if one is loaded.
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View striv) {
                soundOn = sharedPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }
                (new Handler()).postDelayed(new Runnable() {
                    public final void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela13.this);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500L);
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(videoUrl)));
                Log.i("Video", "Video Playing....");
            }

        });
        // Each picker listener reapplies the letter labels, copies the new value into its field
        // and rechecks the answer.
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picker1.setDisplayedValues(letters);
                value1 = picker1.getValue();
                checkSolved();
            }
        });
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picker2.setDisplayedValues(letters);
                value2 = picker2.getValue();
                checkSolved();
            }
        });

        picker3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picker3.setDisplayedValues(letters);
                value3 = picker3.getValue();
                checkSolved();
            }
        });
    }

    // Picker values are 1-based indexes into letters; the solution spells M-A-P.
    public final void checkSolved() {
        // Worked values: 13 gives letters[12] "M", 1 gives letters[0] "A", 15 gives letters[14]
        // "P". Disabling the pass buttons and pickers first stops a later change from running the
        // success path a second time.
        if (value1 == 13 && value2 == 1 && value3 == 15) {
            passButton1.setClickable(false);
            passButton2.setClickable(false);
            passButton3.setClickable(false);
            picker1.setEnabled(false);
            picker2.setEnabled(false);
            picker3.setEnabled(false);

            soundOn = sharedPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(solvedSoundId, 1, 1, 0, 0, 1);
            }

            // Vibration is off unless "activity_setting" is true; when it is on, the device
            // vibrates for 400 ms.
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                vibrator.vibrate(400);
            }
            // Fades the opened background from transparent to opaque, with timing set to 1500 ms
            // by FadeAnimationHelper, before the screen locks.
            AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fade, 1500L);
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(fade);
            lockAndStart();

        }
    }

    @Override
    public void onClick(View v) {
        // The click sound plays for every pass button. Then v is compared with each button; the
        // three checks are independent, but v matches at most one.
        soundOn = sharedPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
        }

        if (v == passButton1) {
            picker1.setDisplayedValues(letters);
            // After PickerHelper.advance, the value is read back from the picker so checkSolved
            // sees the picker's new position and not a computed one.
            PickerHelper.advance(picker1, 1);

            value1 = picker1.getValue();
            checkSolved();
        }
        if (v == passButton2) {
            picker2.setDisplayedValues(letters);
            PickerHelper.advance(picker2, 1);

            value2 = picker2.getValue();
            checkSolved();
        }
        if (v == passButton3) {
            picker3.setDisplayedValues(letters);
            PickerHelper.advance(picker3, 1);

            value3 = picker3.getValue();
            checkSolved();
        }

    }

    /**
     * Called from both checkSolved and the hammer path. It disables every button, including menu,
     * so nothing can navigate during the 2 seconds before the finish dialog.
     */
    public final void lockAndStart() {
        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        videoButton.setClickable(false);
        hammerButton.setClickable(false);
        passButton1.setClickable(false);
        passButton2.setClickable(false);
        passButton3.setClickable(false);

        // On a first finish, gameStarted is 0 and "fthw" becomes 13. On a replay, "ggg13" loads as
        // 1 and "fthw" is left as it was.
        if (gameStarted == 0) {
            completedLevel = 13;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("fthw", completedLevel);
            editor.apply();
        }
        gameStarted = 1;
        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor2 = prefs2.edit();
        editor2.putInt("ggg13", gameStarted);
        editor2.apply();
        SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor3 = prefs3.edit();
        // Saves the hammer count. On the hammer path this keeps the decrement; on a normal solve
        // it rewrites the unchanged count.
        editor3.putInt("skp", hammerCount);
        editor3.apply();
        // Starts last, after every preference write has been applied.
        finishTimer.start();
    }

    // Shows the level-complete or level-skipped dialog once the timer runs out.
    public final class FinishTimer extends CountDownTimer {
        public FinishTimer() {
            // Total time is 2000 ms with a 1000 ms tick. onTick does nothing, so the only effect
            // is onFinish about 2 seconds after start.
            super(2000L, 1000L);
        }

        @Override
        public final void onFinish() {
            // Replaces whatever dialog the field held before, such as a hint dialog.
            dialog = new Dialog(Levela13.this);
            // hammerUsed 0 shows dialog3 and stores 0 under "edFs13". hammerUsed 1 shows
            // dialog_levelskip and stores 1.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogState = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();

                editor.putInt("edFs13", dialogState);
                editor.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogState = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();

                editor.putInt("edFs13", dialogState);
                editor.apply();
            }

            // Being neither cancelable nor closable by outside touch, the dialog can be left only
            // through its two buttons, since back is ignored as well.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // Both layouts must contain the ids bale and naxer; otherwise findViewById returns
            // null and setting the listener throws.
            Button baleButton = (Button) dialog.findViewById(R.id.bale);
            Button naxerButton = (Button) dialog.findViewById(R.id.naxer);

            dialog.show();
            baleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Continues to Levela14. naxer returns to MainActivity, and both paths finish
                    // this activity.
                    Intent intent = new Intent(getApplicationContext(), Levela14.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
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

        @Override
        public final void onTick(long millisUntilFinished) {
        }
    }


}
