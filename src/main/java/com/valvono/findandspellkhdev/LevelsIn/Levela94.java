/*
 * Runs one puzzle level in which five digit pickers, stepped only by their buttons, must show
 * 8-9-1-1-9 to open a lock image. The code can also be skipped by spending a stored hammer, or by
 * earning one through a rewarded ad. Either way completeLevel saves progress to the default
 * SharedPreferences and starts a two-second FinishTimer, whose onFinish shows a dialog leading to
 * Levela95 or MainActivity. Hint buttons reveal text in two stages, and the second stage needs a
 * rewarded ad before the video button is enabled. All handlers share the activity's fields, so
 * onCreate must finish wiring views, preferences, sounds and the timer before any click arrives.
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

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.AdLoadLogCallback9;
import app.ads.PickerHelper;
import app.ads.AdLoadNullCallback1;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Handles the five picker buttons itself through onClick, while every other button gets its own
 * anonymous listener in onCreate.
 */
public class Levela94 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds whichever dialog was built most recently (finish, skip or hint), so the inner
     * listeners always dismiss the current one.
     */
    public Dialog dialog;
    /**
     * Created in onCreate, started by completeLevel and cancelled in onDestroy so that onFinish
     * cannot build a dialog for a destroyed activity.
     */
    public FinishTimer finishTimer;

    /**
     * SharedPreferences For Finish Text status
     * ------------------------------------------------
     */
    public SharedPreferences levelPrefs;
    /**
     * Created in onCreate and released in onDestroy; SoundPool loads asynchronously, so a play
     * issued before its sample finishes loading makes no sound.
     */
    public SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load in onCreate; only these three are kept, and the IDs of
     * the other two loaded samples are discarded.
     */
    public int
            clickSound,
            keySound,
            hammerSound;

    /**
     * Lock view whose background is swapped to the opened drawable when the code matches or a
     * hammer is used.
     */
    public LinearLayout qflaka;

    /**
     * hammerCount mirrors the "skp" preference, and hammerUsed (0 or 1) picks the finish dialog
     * layout. digit1 to digit5 hold the last value read from each picker and start at 0.
     * finishStatus is what gets written as "edFs94".
     */
    public int
            hammerCount,
            levelNumber,
            hammerUsed,
            digit1,
            digit2,
            digit3,
            digit4,
            digit5,
            finishStatus = 0;


    /**
     * The five picker buttons are the only way to change a digit, since the pickers themselves are
     * disabled in onCreate.
     */
    public Button
            numberPickerButton1,
            numberPickerButton2,
            numberPickerButton3,
            numberPickerButton4,
            numberPickerButton5,
            hammer,
            home,
            youtube,
            hint1,
            hint2;

    /**
     * Each picker is limited to 0..9 and made non-focusable and disabled, so the user cannot
     * scroll it directly.
     */
    public NumberPicker
            numberPick1,
            numberPick2,
            numberPick3,
            numberPick4,
            numberPick5;

    public TextView
            levelTitle,
            hintText;

    /**
     * Both point at the default SharedPreferences: prefs is read for "activity_setting"
     * (vibration) and proc for "dang" (sound).
     */
    public SharedPreferences
            prefs,
            proc;

    public Vibrator v;

    /**
     * Re-read from "dang" before every play; the default of true means sound is on when the key
     * has never been written.
     */
    public Boolean sound;

    /**
     * Loaded from "ggg94" in onCreate; 0 means this level was never completed before, which lets
     * completeLevel write "fthw" only once.
     */
    public int levelCompleted = 0;

    //Youtube Url
    public String url = "https://youtube.com/shorts/t5oxiRVYHSE";

    /**
     * Read by the hammer, hint and video handlers; in this class only rewardedAd is ever cleared,
     * after it is shown.
     */
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;



    /**
     * Plays the key sound and then checks which picker button fired. That picker is stepped
     * through PickerHelper.advance, and its value is read back into the matching digit field, so
     * the digit always equals what the picker shows before checkAnswer runs.
     */
    @Override
    public void onClick(View v) {

        sound = proc.getBoolean("dang", true);
        if(sound) {
            soundPool.play(keySound, 1, 1, 0, 0, 1);
        }


        if (v == numberPickerButton1) {
            PickerHelper.advance(numberPick1, 1);
            digit1 = numberPick1.getValue();
            checkAnswer();
        }
        if (v == numberPickerButton2) {
            PickerHelper.advance(numberPick2, 1);
            digit2 = numberPick2.getValue();
            checkAnswer();
        }

        if (v == numberPickerButton3) {
            PickerHelper.advance(numberPick3, 1);
            digit3 = numberPick3.getValue();
            checkAnswer();
        }

        if (v == numberPickerButton4) {
            PickerHelper.advance(numberPick4, 1);
            digit4 = numberPick4.getValue();
            checkAnswer();
        }
        if (v == numberPickerButton5) {
            PickerHelper.advance(numberPick5, 1);
            digit5 = numberPick5.getValue();
            checkAnswer();
        }

    }

    // The lock opens once the pickers show the code 8-9-1-1-9
    public final void checkAnswer() {
        // All five digits must match at once. Example: after the presses leave the pickers at 8,
        // 9, 1, 1, 9, this branch runs; if any one is 0, nothing happens.
        if (digit1 == 8 && digit2 == 9 && digit3 == 1 && digit4 == 1 && digit5 == 9) {
            sound = proc.getBoolean("dang", true);
            if(sound) {
                soundPool.play(hammerSound, 1, 1, 0, 0, 1);
            }
            // Vibration is opt-in: with "activity_setting" unset, the default false skips the 400
            // ms vibrate.
            boolean vp = PrefsHelper.getBoolean(prefs, "activity_setting", false);
            if (vp) {
                v.vibrate(400);
            }
            // Fades the lock in from fully transparent to opaque, with a timing of 1500 passed to
            // FadeAnimationHelper, while the opened image is swapped in.
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(anim, 1500);
            qflaka.setBackgroundResource(R.drawable.opened_qf);
            qflaka.startAnimation(anim);
            // completeLevel also disables the buttons, so the picker buttons stop delivering
            // clicks and this branch cannot fire a second time.
            completeLevel();
            disableButtons();
        }

    }

    //Disable buttons interaction
    public final void disableButtons() {
        // Blocks every button once the level is done, so the finish dialog is the only way to
        // leave; the back button is already ignored by onBackPressed.
        home.setClickable(false);
        hint1.setClickable(false);
        hint2.setClickable(false);
        youtube.setClickable(false);
        hammer.setClickable(false);
        numberPickerButton1.setClickable(false);
        numberPickerButton2.setClickable(false);
        numberPickerButton3.setClickable(false);
        numberPickerButton4.setClickable(false);
        numberPickerButton5.setClickable(false);
    }

    //Complete activity
    public final void completeLevel() {
        // Disables input first, so nothing can change the state while the progress is being saved.
        disableButtons();
        // "fthw" is set to 94 only on the first completion. Example: on a first play "ggg94" is
        // absent, so levelCompleted is 0 and fthw becomes 94; on a replay "ggg94" is 1, so fthw is
        // left as it was.
        if(levelCompleted == 0){
            levelNumber = 94;
            SharedPreferences settingsfont1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editorr1 = settingsfont1.edit();
            editorr1.putInt("fthw", levelNumber);
            editorr1.apply();
        }
        levelCompleted = 1;
        // Marks this level as completed, so the next onCreate loads levelCompleted as 1.
        SharedPreferences settingsfont1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editorr1 = settingsfont1.edit();
        editorr1.putInt("ggg94", levelCompleted);
        editorr1.apply();

        SharedPreferences settings3333 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editororr = settings3333.edit();
        // Saves the current hammer count, which persists a decrement made by the hammer handler
        // just before it called completeLevel. Example: "skp" of 3 becomes 2.
        editororr.putInt("skp", hammerCount);
        editororr.apply();
        // Start Timer
        finishTimer.start();
    }


    /**
     * Wraps the incoming context with LocaleWrapper.wrap before the activity attaches it, so
     * resources are resolved through the wrapped context.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }


    //Timer CountDown
    public final class FinishTimer extends CountDownTimer {
        /**
         * Runs for 2000 ms with 1000 ms ticks; only the end matters, because onTick does nothing.
         */
        public FinishTimer() {
            super(2000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

            // Runs on the main thread after the delay. By then the hammer handler has already set
            // hammerUsed to 1, even though it called completeLevel first, so the skip layout is
            // chosen correctly.
            dialog = new Dialog(Levela94.this);

            // A solve by code stores "edFs94" as 0 and shows dialog3.
            if(hammerUsed == 0){
                dialog.setContentView(R.layout.dialog3);

                finishStatus = 0;
                /**
                 * Update Finish Status Completed or Not
                 * **************************************
                 */
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor_set = levelPrefs.edit();
                editor_set.putInt("edFs94", finishStatus);
                editor_set.apply();

            }
            // A hammer skip stores "edFs94" as 1 and shows dialog_levelskip.
            if(hammerUsed == 1){
                dialog.setContentView(R.layout.dialog_levelskip);

                finishStatus = 1;
                /**
                 * Update Finish Status Completed or Not
                 * **************************************
                 */
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor_set = levelPrefs.edit();
                editor_set.putInt("edFs94", finishStatus);
                editor_set.apply();
            }
            // Neither touching outside nor pressing back closes this dialog, so the user must pick
            // one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Both finish layouts must contain the ids bale and naxer; if either is missing,
            // findViewById returns null and setting the listener throws a NullPointerException.
            Button bale = (Button) dialog.findViewById(R.id.bale);
            Button naxer = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();

            // Moves on to the next level, Levela95, and closes this activity.
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), Levela95.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            // Returns to MainActivity and closes this activity.
            naxer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Leaving the body empty without calling super swallows the back press, so the level can only
     * be left through its buttons.
     */
    @Override
    public void onBackPressed(){
        //Disable back button
    }

    @Override
    protected void onDestroy() {
        // Stops a pending FinishTimer before releasing the sound pool, so onFinish cannot run
        // against a finished activity.
        finishTimer.cancel();
        soundPool.release();
        super.onDestroy();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every view from lev94 before any listener is attached, because the listeners
        // reference these fields.
        setContentView(R.layout.lev94);
        hint1 = (Button) findViewById(R.id.hint1);
        hint2 = findViewById(R.id.hint22);
        qflaka = findViewById(R.id.qflaka);
        levelTitle = (TextView)findViewById(R.id.level_title2);
        hintText = (TextView)findViewById(R.id.hintText);
        youtube = findViewById(R.id.youtube);
        hammer =  findViewById(R.id.hammer);
        // The video button stays disabled until the second hint's rewarded ad grants a reward.
        youtube.setEnabled(false);
        home = findViewById(R.id.hint);
        numberPickerButton1 = (Button) findViewById(R.id.btnpp1);
        numberPickerButton2 = (Button) findViewById(R.id.btnpp2);
        numberPickerButton3 = (Button) findViewById(R.id.btnpp3);
        numberPickerButton4 = (Button) findViewById(R.id.btnpp4);
        numberPickerButton5 = (Button) findViewById(R.id.btnpp5);
        numberPickerButton1.setOnClickListener(this);
        numberPickerButton2.setOnClickListener(this);
        numberPickerButton3.setOnClickListener(this);
        numberPickerButton4.setOnClickListener(this);
        numberPickerButton5.setOnClickListener(this);

        numberPick1 = (NumberPicker) findViewById(R.id.num1);
        numberPick2 = (NumberPicker) findViewById(R.id.num2);
        numberPick3 = (NumberPicker) findViewById(R.id.num3);
        numberPick4 = (NumberPicker) findViewById(R.id.num4);
        numberPick5 = (NumberPicker) findViewById(R.id.num5);

        // Sets the maximum before the minimum on each picker, giving every digit the range 0..9.
        numberPick1.setMaxValue(9);
        numberPick1.setMinValue(0);
        numberPick1.setFocusable(false);
        numberPick1.setEnabled(false);
        numberPick2.setMaxValue(9);
        numberPick2.setMinValue(0);
        numberPick2.setFocusable(false);
        numberPick2.setEnabled(false);
        numberPick3.setMaxValue(9);
        numberPick3.setMinValue(0);
        numberPick3.setFocusable(false);
        numberPick3.setEnabled(false);
        numberPick4.setMaxValue(9);
        numberPick4.setMinValue(0);
        numberPick4.setFocusable(false);
        numberPick4.setEnabled(false);
        numberPick5.setMaxValue(9);
        numberPick5.setMinValue(0);
        numberPick5.setFocusable(false);
        numberPick5.setEnabled(false);

        // Starts the mobile ads SDK, then requests a rewarded ad, an interstitial and a banner.
        // The two full-screen requests report to callbacks that are given this activity.
        MobileAds.initialize(this, new NoOpCallback1());

        //Rewarded Add
        AdRequest.Builder builderSD = new AdRequest.Builder();
        AdRequest advertisingSD = builderSD.build();
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.reward_hammer), advertisingSD, new AdLoadNullCallback1(this));

        //Interestial Add
        AdRequest.Builder builderLEV = new AdRequest.Builder();
        AdRequest advertisingLev = builderLEV.build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.InterID), advertisingLev, new AdLoadLogCallback9(this));
        //Banner Adds
        AdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder builderBanner = new AdRequest.Builder();

        AdRequest advertising = builderBanner.build();
        mAdView.loadAd(advertising);
        // prefs and proc are the same default preferences; they only differ in which keys each
        // call site reads.
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        proc = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        //Update Header
        SharedPreferences settingsltt = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le94);
        // Restores the completion flag, so completeLevel can tell a first solve from a replay.
        levelCompleted = settingsltt.getInt("ggg94", 0);
        //finish timer
        finishTimer = new FinishTimer();


        //audio
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));

        //Load Short Sound
        soundPool.load(this, R.raw.key_sound, 1);

        // The returned sample IDs are what play() needs later; the loads of key_sound and metal_s
        // keep no ID, so those samples are never played.
        hammerSound = soundPool.load(this, R.raw.krdnaway_qfl, 1);

        clickSound = soundPool.load(this, R.raw.woda, 1);

        soundPool.load(this, R.raw.metal_s, 1);

        keySound = soundPool.load(this, R.raw.jk, 1);

        // Skip Counters
        SharedPreferences sett22 = PreferenceManager.getDefaultSharedPreferences(this);
        // Restores the hammer count, which defaults to 0 on a first run, and shows it on the
        // hammer button label.
        hammerCount = sett22.getInt("skp", 0);

        Button kount = (Button)hammer;
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, kount);


        //Activate home button
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sound = proc.getBoolean("dang", true);
                if(sound) {
                    soundPool.play(clickSound, 1, 1, 0, 0, 1);
                }
                // Intent Start
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        //Skip Counters
        hammer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With at least one hammer, the skip is spent at once. Otherwise a dialog offers a
                // rewarded ad to earn more.
                if (hammerCount >= 1) {
                    sound = proc.getBoolean("dang", true);
                    if(sound) {
                        soundPool.play(hammerSound, 1, 1, 0, 0, 1);
                    }
                    // The decrement is written to "skp" by the completeLevel call below.
                    // completeLevel also disables the hammer button, so a double tap cannot spend
                    // two hammers.
                    hammerCount--;

                    Button count = (Button)hammer;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, count);

                    completeLevel();
                    qflaka.setBackgroundResource(R.drawable.opened_qf);
                    // Set after completeLevel; this still works because FinishTimer reads it two
                    // seconds later.
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {
                    // This dialog blocks outside touches but stays cancelable with back, since
                    // setCancelable is not called here.
                    dialog = new Dialog(Levela94.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = (Button) dialog.findViewById(R.id.bale);
                    Button naxer = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();

                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Show Reward-Ad
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela94.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                hammerCount = rewardItem.getAmount();
                                                final SharedPreferences settingscounter = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                final SharedPreferences.Editor editorrcounter = settingscounter.edit();
                                                editorrcounter.putInt("skp", hammerCount);
                                                Button count = (Button)hammer;
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, count, editorrcounter);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);

                            // Shows the rewarded ad immediately if one is held, and the reward
                            // callback updates the counter.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela94.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        // The reward amount replaces the count rather than adding
                                        // to it. It is put under "skp" in an editor, which is then
                                        // passed to UiLogHelper.updateCounterButton along with the
                                        // label.
                                        hammerCount = rewardItem.getAmount();
                                        final SharedPreferences settingscounter = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        final SharedPreferences.Editor editorrcounter = settingscounter.edit();
                                        editorrcounter.putInt("skp", hammerCount);
                                        Button count = (Button)hammer;
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, count, editorrcounter);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Cleared after showing, so a later tap finds no rewarded ad
                                // unless the field is set again.
                                rewardedAd = null;
                            }
                        }
                    });

                    // Cancel Button
                    naxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        //Hint 1 Button
        hint1.setOnClickListener(new View.OnClickListener() {
            // Plays the click sound and then waits 500 ms before showing an interstitial, if one
            // is held.
            @Override
            public void onClick(View v) {
                sound = proc.getBoolean("dang", true);
                if(sound) {
                    soundPool.play(clickSound, 1, 1, 0, 0, 1);
                }
                // Show Interestial-Ads
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela94.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l94a);
                            hint1.setVisibility(View.GONE);
                            hint1.setEnabled(false);
                            hint2.setEnabled(true);
                            hint2.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // Reveals the first hint and swaps hint1 for hint2 at once, without waiting for
                // any interstitial, so the hint appears even when no ad was loaded.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l94a);
                hint1.setVisibility(View.GONE);
                hint1.setEnabled(false);
                hint2.setEnabled(true);
                hint2.setVisibility(View.VISIBLE);

            }
        });

        // Opens a dialog offering the second hint in exchange for a rewarded ad.
        hint2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Levela94.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = (Button) dialog.findViewById(R.id.bale);
                Button naxer = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();

                bale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // After a 500 ms delay the rewarded ad is shown, if one is held; without
                        // one the user only sees a loading toast.
                        sound = proc.getBoolean("dang", true);
                        if(sound) {
                            soundPool.play(clickSound, 1, 1, 0, 0, 1);
                        }
                        // Show Reward-Ad
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela94.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // Only an earned reward reveals the second hint,
                                            // blocks further hint2 taps and enables the video
                                            // button with its clickable background.
                                            hintText.setText(R.string.l94b);
                                            hint2.setClickable(false);
                                            youtube.setEnabled(true);
                                            youtube.setBackgroundResource(R.drawable.youtube_click);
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
                // Cancel Button
                naxer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the click sound, then either opens the video straight away or first shows
                // an interstitial.
                sound = proc.getBoolean("dang", true);
                if(sound) {
                    soundPool.play(clickSound, 1, 1, 0, 0, 1);
                }
                // Show Interestial-Ads
                final com.google.android.gms.ads.interstitial.InterstitialAd adAtTap = interstitialAd;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (adAtTap != null) {
                            adAtTap.show(Levela94.this);
                            // Sends a view intent for the stored link, which the system routes to
                            // an app that can handle it.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // The video opens right away when no interstitial was loaded at the tap; otherwise
                // the delayed block shows the interstitial and then opens it.
                if (adAtTap == null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    Log.i("Video", "Video Playing....");
                }
            }
        });
        }
}
