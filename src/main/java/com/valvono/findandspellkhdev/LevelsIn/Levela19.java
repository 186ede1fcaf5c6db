/*
 * Runs one puzzle level in which the player taps four letter boxes, cycling each through an
 * eleven-entry option list until the four positions match a fixed combination. Each tap in onClick
 * advances an index, recolors the box and calls checkSolved. A match, or spending a hammer, runs
 * finishLevel, which locks the controls, writes progress and the hammer count to the default
 * shared preferences and starts LevelEndTimer. Two seconds later the timer shows a dialog, chosen
 * by whether a hammer was used, that leads to Levela20 or MainActivity. Hints unlock in order: a
 * text hint, then a video hint behind a rewarded ad, then a YouTube link, with sound and vibration
 * gated by preference flags read at each use.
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

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.AdLoadCallback12;
import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoader19;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

import util.LocaleWrapper;
import util.PrefsHelper;

/**
 * The activity is registered as the click listener of the four letter boxes and passes itself to
 * both ad load callbacks in onCreate.
 */
public class Levela19 extends AppCompatActivity implements View.OnClickListener {
    public TextView levelTitle;
    public Dialog dialog; // --> The Dialog
    /**
     * Checked for null before every show; the hammer offer path sets it back to null right after
     * showing it.
     */
    public RewardedAd rewardAd; //-->Rewarded Ad  global var
    /**
     * Checked for null in the text hint and YouTube handlers, both before and after their 500 ms
     * delay.
     */
    public InterstitialAd interstitialAd; //-->Interstitial Ad global var
    /**
     * Loaded from key "skp" in onCreate, decremented by the hammer button, replaced by a reward
     * amount, and written back to "skp" by finishLevel and the reward handlers.
     */
    public int hammerCount; // --> number of hammers the player owns
    public Button hammerButton, homeButton, videoHintButton, youtubeButton, textHintButton;
    public TextView letterBox1, letterBox2, letterBox3, letterBox4;
    /**
     * Filled with eleven entries in onCreate, so valid indices run 0 to 10; onClick wraps each
     * letter index back to 0 once it passes 10.
     */
    public ArrayList<String> letterOptions = new ArrayList<String>();
    /**
     * Starting positions of the four boxes; checkSolved expects 2, 3, 1 and 6. Because onClick
     * reads with a post-increment, each index names the option the next tap will write. Example:
     * box 1 starting at 3 reaches 2 after ten taps: 4 through 10, wrap to 0, then 1 and 2.
     */
    public int letterIndex1 = 3, letterIndex2 = 1, letterIndex3 = 5, letterIndex4 = 7;
    /**
     * 0 until the level has been solved once; restored from "ggg19" in onCreate and set to 1 by
     * finishLevel.
     */
    public int levelSolved = 0;
    /**
     * Set to 1 only by the hammer button; LevelEndTimer uses it to pick between dialog3 and
     * dialog_levelskip.
     */
    public int hintUsed = 0;
    public int finishedLevel;
    /**
     * Mirrors hintUsed and is stored under "edFs19" when the end dialog is built.
     */
    public int dialogShownFlag = 0;
    public SharedPreferences prefs;
    public TextView hintText;
    public LinearLayout qfLayout;
    public String videoUrl = "https://youtu.be/JMfUuP4EXlU?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";
    /**
     * Re-read from the "dang" preference, default true, before each sound is played.
     */
    public Boolean soundOn;
    public SharedPreferences baseContextPrefs;
    public SharedPreferences settings;
    public SoundPool soundPool;
    public int hammerSoundId, hintSoundId, letterSoundId;
    public Vibrator vibrator;
    /**
     * Created in onCreate, started by finishLevel and cancelled in onDestroy.
     */
    public LevelEndTimer finishTimer;

    /**
     * Runs after every letter tap and does nothing unless all four indices equal the target
     * combination at the same time. On a match it plays the hammer sound if "dang" is on and
     * vibrates for 400 ms if "activity_setting" is on, default false. It then swaps the question
     * panel to the opened drawable with an alpha animation from 0 to 1 and hands off to
     * finishLevel.
     */
    public final void checkSolved() {
        if (letterIndex1 == 2 && letterIndex2 == 3 && letterIndex3 == 1 && letterIndex4 == 6) {
            soundOn = settings.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
            }
            boolean vib = PrefsHelper.getBoolean(baseContextPrefs, "activity_setting", false);
            if (vib) {
                vibrator.vibrate(400);
            }
            //Animation Timing
            AlphaAnimation fadeOut = new AlphaAnimation(0, 1);
            // The 1500 ms duration is passed to FadeAnimationHelper. The animation is started only
            // after setBackgroundResource, so it runs on the panel already showing opened_qf.
            FadeAnimationHelper.applyFadeTiming(fadeOut, 1500L);

            qfLayout.setBackgroundResource(R.drawable.opened_qf);
            qfLayout.startAnimation(fadeOut);
            finishLevel();
        }

    }

    /**
     * Shared end step for a correct answer and for a spent hammer. Clickability is removed from
     * every button and letter box first, so no later tap can re-run checkSolved or spend another
     * hammer during the two seconds before the end dialog appears.
     */
    public final void finishLevel() {
        homeButton.setClickable(false);
        textHintButton.setClickable(false);
        videoHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        letterBox1.setClickable(false);
        letterBox2.setClickable(false);
        letterBox3.setClickable(false);
        letterBox4.setClickable(false);

        // "fthw" is written only the first time this level is finished, guarded by the value
        // loaded from "ggg19"; replaying a solved level leaves it untouched.
        if (levelSolved == 0) {
            finishedLevel = 19;
            //save finished Level
            SharedPreferences gggg =
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor2 = gggg.edit();
            editor2.putInt("fthw", finishedLevel);
            editor2.apply();
        }
        //save level solved
        levelSolved = 1;
        SharedPreferences gg =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor2 = gg.edit();
        editor2.putInt("ggg19", levelSolved);
        editor2.apply();
        //save number of hammers
        SharedPreferences g =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor3 = g.edit();
        // Persisting here keeps the stored count in step with the hammer button, which decrements
        // hammerCount before calling this method.
        editor3.putInt("skp", hammerCount);
        editor3.apply();

        // The end dialog comes from this timer's onFinish, not from this method.
        finishTimer.start();
    }

    /**
     * Two-second countdown with one-second ticks; the ticks do nothing and all work happens in
     * onFinish.
     */
    public final class LevelEndTimer extends CountDownTimer {
        public LevelEndTimer() {
            super(2000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Builds the end dialog: hintUsed 0 gives dialog3 and 1 gives dialog_levelskip, and
            // the matching flag is saved under "edFs19". In this class hintUsed is only ever 0 or
            // 1.
            dialog = new Dialog(Levela19.this); // Context, this, etc.
            if (hintUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogShownFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs19", dialogShownFlag);
                editor.apply();
            } else if (hintUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogShownFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs19", dialogShownFlag);
                editor.apply();
            }

            // Outside touches and the back key are both blocked, so the dialog closes only through
            // its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // Both buttons are looked up in whichever layout was set above.
            Button next = (Button) dialog.findViewById(R.id.bale);
            Button back = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();

            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the next level and finishes this one so it leaves the back stack.
                    Intent intent = new Intent(getApplicationContext(), Levela20.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns to MainActivity, again finishing this level.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lev19);
        //Text Hint Button
        textHintButton = (Button) findViewById(R.id.hint1);
        //Video Hint Button
        videoHintButton = (Button) findViewById(R.id.hint22);
        //Linear Layout containing the question faka [?]
        qfLayout = (LinearLayout) findViewById(R.id.qflaka);
        //Hammer button
        hammerButton = (Button) findViewById(R.id.hammer);
        //Home Button
        homeButton = (Button) findViewById(R.id.hint);
        //level title header
        levelTitle = (TextView) findViewById(R.id.level_title2);
        //hint text
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        // Starts disabled; only the reward from the video hint enables it.
        youtubeButton.setEnabled(false);
        //letter boxes
        letterBox1 = (TextView) findViewById(R.id.ed1);
        letterBox2 = (TextView) findViewById(R.id.ed2);
        letterBox3 = (TextView) findViewById(R.id.ed3);
        letterBox4 = (TextView) findViewById(R.id.ed4);
        letterBox1.setOnClickListener(this);
        letterBox2.setOnClickListener(this);
        letterBox3.setOnClickListener(this);
        letterBox4.setOnClickListener(this);

        //letter Options
        letterOptions.add("");
        letterOptions.add("");
        letterOptions.add("");
        letterOptions.add("");
        letterOptions.add("");
        letterOptions.add("");
        letterOptions.add("");
        letterOptions.add("");
        letterOptions.add("");
        letterOptions.add("");
        letterOptions.add("");

        //Mobile Ads AdRequest
        MobileAds.initialize(
                this,
                new NoOpCallback1());
        // One rewarded ad and one interstitial are requested with this activity handed to each
        // load callback. The click handlers below act on rewardAd and interstitialAd only when
        // those fields are non-null.
        final AdRequest.Builder reward0Build = new AdRequest.Builder();
        final AdRequest reward0APic = reward0Build.build();

        //Creating the Rewarded Ad unit
        RewardedAd.load(
                this,
                getString(R.string.reward_hammer),
                reward0APic,
                new AdLoadCallback12(Levela19.this));

        final AdRequest.Builder interAd0Build = new AdRequest.Builder();
        final AdRequest interalAP = interAd0Build.build();
        InterstitialAd.load(
                this,
                getString(R.string.InterID),
                interalAP,
                new InterstitialLoader19(Levela19.this));



        ////Colors
        colorLetterBox1();
        colorLetterBox2();
        colorLetterBox3();
        colorLetterBox4();

        // settings and baseContextPrefs both open the default preferences of the base context;
        // sound reads the first and vibration the second.
        settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        //Base Context
        baseContextPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        //Vibration inititalization
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        levelTitle.setText(R.string.le19);

        //Home button
        homeButton = (Button) findViewById(R.id.hint);

        SharedPreferences g =
                PreferenceManager.getDefaultSharedPreferences(this);
        // Hammers saved by earlier levels or rewards, 0 when none were ever saved.
        hammerCount = g.getInt("skp", 0);
        hammerButton.setText(androidx.activity.e_2.a("").append(hammerCount).toString());

        SharedPreferences gg =
                PreferenceManager.getDefaultSharedPreferences(this);
        // Restores whether this level was already solved, which finishLevel uses to decide whether
        // to write "fthw".
        levelSolved = gg.getInt("ggg19", 0);

        //Timer
        finishTimer = new LevelEndTimer();
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        //music File
        soundPool.load(this, R.raw.key_sound, 1);

        // Only these three load IDs are kept: hammerSoundId for a solve or a hammer use,
        // hintSoundId for the home and hint buttons, letterSoundId for letter taps.
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        hintSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        letterSoundId = soundPool.load(this, R.raw.tum, 1);

        // Plays the hint sound if enabled and returns to MainActivity, finishing this level
        // without saving anything.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundOn = settings.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        //Hammer Button Click Listener
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With at least one hammer, the level is skipped: sound, decrement and relabel,
                // then finishLevel. hintUsed is set after finishLevel returns but well before the
                // two-second timer ends, so the end dialog still picks dialog_levelskip.
                if (hammerCount >= 1) {
                    soundOn = settings.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
                    }
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

                    finishLevel();

                    // On this path the opened drawable is set without the fade animation
                    // checkSolved uses.
                    qfLayout.setBackgroundResource(R.drawable.opened_qf);
                    hintUsed = 1;
                } else if (hammerCount <= 0) {
                    dialog = new Dialog(Levela19.this); // Context, this, etc.
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);

                    Button next = (Button) dialog.findViewById(R.id.bale);
                    Button back = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();

                    //When clicked on next button
                    next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Runs 500 ms later. Because the immediate branch below sets rewardAd
                            // to null after showing it, this runnable shows an ad only if rewardAd
                            // is non-null at that moment.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardAd != null) {
                                        rewardAd.show(Levela19.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {

                                                // The reward amount replaces hammerCount rather than
                                                // adding to it; it is put under "skp", and the
                                                // editor is handed to UiLogHelper together with the
                                                // button.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences g = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor editor3 = g.edit();
                                                editor3.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor3);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                            }
                                        });
                                    }
                                }
                            }, 500);

                            // Shows the loaded rewarded ad straight away. Clearing rewardAd
                            // afterwards stops the same instance from being shown again by this
                            // tap or later ones.
                            if (rewardAd != null) {
                                rewardAd.show(Levela19.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {

                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences g = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor3 = g.edit();
                                        editor3.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor3);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                    }
                                });
                                rewardAd = null;

                            }
                        }
                    });

                    // Closing the offer leaves the hammer count and the level unchanged.
                    back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                }
            }
        });

        //Text Hint Button Click Listener
        textHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The hint text and the button swap are applied right away, so the text hint
                // appears whether or not an ad is loaded. After 500 ms the runnable shows the
                // interstitial if one is loaded and repeats the same changes; otherwise it only
                // logs.
                soundOn = settings.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (interstitialAd != null) {

                            interstitialAd.show(Levela19.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l19a);
                            // Hiding and disabling the text hint button makes it a one-time action
                            // and puts the video hint button in its place.
                            textHintButton.setVisibility(View.GONE);
                            textHintButton.setEnabled(false);
                            videoHintButton.setEnabled(true);
                            videoHintButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l19a);
                textHintButton.setVisibility(View.GONE);
                textHintButton.setEnabled(false);
                videoHintButton.setEnabled(true);
                videoHintButton.setVisibility(View.VISIBLE);
            }
        });

        //Video Hint Button Click Listener
        videoHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens dialog_skip_hint; its confirm button tries the rewarded ad after 500 ms.
                // Only the reward callback replaces the hint with the second string, stops further
                // clicks on the video hint, and enables the YouTube button with its clickable
                // drawable. Without a loaded ad it shows a toast and the dialog stays open.
                dialog = new Dialog(Levela19.this); // Context, this, etc.
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);

                Button next = (Button) dialog.findViewById(R.id.bale);
                Button back = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();

                //When clicked on next button
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        soundOn = settings.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (rewardAd != null) {
                                    rewardAd.show(Levela19.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {

                                            hintText.setText(R.string.l19b);
                                            videoHintButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            // The reward amount is read but not used on this path.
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

                // Cancelling leaves the video hint available for another try.
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        //Youtube Hint Button Click Listener
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reachable only after the video hint reward has enabled this button.
                soundOn = settings.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }

                // After 500 ms, a loaded interstitial is shown and the video URL is opened with
                // ACTION_VIEW.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (interstitialAd != null) {

                            interstitialAd.show(Levela19.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // When no interstitial is loaded at tap time, the video opens at once instead of
                // waiting.
                if (interstitialAd == null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }

        });
    }

    /**
     * Maps letterIndex1 to one of ten color resources for indices 0 to 9. At index 10 no branch
     * matches and the box keeps its previous background.
     */
    public final void colorLetterBox1() {
        if (letterIndex1 == 0) {
            letterBox1.setBackgroundResource(R.color.how);
        }
        if (letterIndex1 == 1) {
            letterBox1.setBackgroundResource(R.color.rashykal);
        }
        if (letterIndex1 == 2) {
            letterBox1.setBackgroundResource(R.color.sawz);
        }
        if (letterIndex1 == 3) {
            letterBox1.setBackgroundResource(R.color.prtaqaly_tox);
        }
        if (letterIndex1 == 4) {
            letterBox1.setBackgroundResource(R.color.mor);
        }
        if (letterIndex1 == 5) {
            letterBox1.setBackgroundResource(R.color.red);
        }
        if (letterIndex1 == 6) {
            letterBox1.setBackgroundResource(R.color.spy);
        }
        if (letterIndex1 == 7) {
            letterBox1.setBackgroundResource(R.color.shin);
        }
        if (letterIndex1 == 8) {
            letterBox1.setBackgroundResource(R.color.rash);
        }
        if (letterIndex1 == 9) {
            letterBox1.setBackgroundResource(R.color.sharaby_h);
        }
    }

    /**
     * Same index-to-color mapping as colorLetterBox1, applied to letterBox2 and letterIndex2.
     */
    public final void colorLetterBox2() {
        if (letterIndex2 == 0) {
            letterBox2.setBackgroundResource(R.color.how);
        }
        if (letterIndex2 == 1) {
            letterBox2.setBackgroundResource(R.color.rashykal);
        }
        if (letterIndex2 == 2) {
            letterBox2.setBackgroundResource(R.color.sawz);
        }
        if (letterIndex2 == 3) {
            letterBox2.setBackgroundResource(R.color.prtaqaly_tox);
        }
        if (letterIndex2 == 4) {
            letterBox2.setBackgroundResource(R.color.mor);
        }
        if (letterIndex2 == 5) {
            letterBox2.setBackgroundResource(R.color.red);
        }
        if (letterIndex2 == 6) {
            letterBox2.setBackgroundResource(R.color.spy);
        }
        if (letterIndex2 == 7) {
            letterBox2.setBackgroundResource(R.color.shin);
        }
        if (letterIndex2 == 8) {
            letterBox2.setBackgroundResource(R.color.rash);
        }
        if (letterIndex2 == 9) {
            letterBox2.setBackgroundResource(R.color.sharaby_h);
        }
    }

    /**
     * Same mapping for letterBox3 and letterIndex3.
     */
    public final void colorLetterBox3() {
        if (letterIndex3 == 0) {
            letterBox3.setBackgroundResource(R.color.how);
        }
        if (letterIndex3 == 1) {
            letterBox3.setBackgroundResource(R.color.rashykal);
        }
        if (letterIndex3 == 2) {
            letterBox3.setBackgroundResource(R.color.sawz);
        }
        if (letterIndex3 == 3) {
            letterBox3.setBackgroundResource(R.color.prtaqaly_tox);
        }
        if (letterIndex3 == 4) {
            letterBox3.setBackgroundResource(R.color.mor);
        }
        if (letterIndex3 == 5) {
            letterBox3.setBackgroundResource(R.color.red);
        }
        if (letterIndex3 == 6) {
            letterBox3.setBackgroundResource(R.color.spy);
        }
        if (letterIndex3 == 7) {
            letterBox3.setBackgroundResource(R.color.shin);
        }
        if (letterIndex3 == 8) {
            letterBox3.setBackgroundResource(R.color.rash);
        }
        if (letterIndex3 == 9) {
            letterBox3.setBackgroundResource(R.color.sharaby_h);
        }
    }

    /**
     * Same mapping for letterBox4 and letterIndex4.
     */
    public final void colorLetterBox4() {
        if (letterIndex4 == 0) {
            letterBox4.setBackgroundResource(R.color.how);
        }
        if (letterIndex4 == 1) {
            letterBox4.setBackgroundResource(R.color.rashykal);
        }
        if (letterIndex4 == 2) {
            letterBox4.setBackgroundResource(R.color.sawz);
        }
        if (letterIndex4 == 3) {
            letterBox4.setBackgroundResource(R.color.prtaqaly_tox);
        }
        if (letterIndex4 == 4) {
            letterBox4.setBackgroundResource(R.color.mor);
        }
        if (letterIndex4 == 5) {
            letterBox4.setBackgroundResource(R.color.red);
        }
        if (letterIndex4 == 6) {
            letterBox4.setBackgroundResource(R.color.spy);
        }
        if (letterIndex4 == 7) {
            letterBox4.setBackgroundResource(R.color.shin);
        }
        if (letterIndex4 == 8) {
            letterBox4.setBackgroundResource(R.color.rash);
        }
        if (letterIndex4 == 9) {
            letterBox4.setBackgroundResource(R.color.sharaby_h);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the incoming context through LocaleWrapper before the superclass attaches it, so
        // this activity's resources are resolved through the wrapped context.
        Context context = LocaleWrapper.wrap(newBase);
        super.attachBaseContext(context);
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from building a dialog after the activity is gone.
        // The sound pool is released and its field nulled.
        finishTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onClick(View view) {

        soundOn = settings.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(letterSoundId, 1, 1, 0, 0, 1);
        }
        // Letter box 1==>
        if (view == letterBox1) {
            // Writes the option at the current index and advances it. Example: at 10 the box shows
            // entry 10 and the index becomes 11; the size check passes (11 <= 11), and checkSolved
            // runs once with 11 and again after the wrap to 0.
            letterBox1.setText(letterOptions.get(letterIndex1++));
            // Because of the wrap below, the index after the increment always lies between 1 and
            // 11, inside this bound.
            if (letterIndex1 <= letterOptions.size()) {
                checkSolved();
                if(letterIndex1 > 10){
                    letterIndex1 = 0;

                    checkSolved();
                }



            }

            // Recolors after any wrap, so a wrapped box shows the index-0 color.
            colorLetterBox1();
        }
        // Letter box 2==>
        if (view == letterBox2) {
            // Same cycle for box 2: write, advance, check, wrap past 10 to 0, recolor.
            letterBox2.setText(letterOptions.get(letterIndex2++));
            if (letterIndex2 <= letterOptions.size()) {
                checkSolved();
                if(letterIndex2 > 10){
                    letterIndex2 = 0;

                    checkSolved();
                }

            }
            colorLetterBox2();
        }
        // Letter box 3==>
        if (view == letterBox3) {
            // Same cycle for box 3.
            letterBox3.setText(letterOptions.get(letterIndex3++));
            if (letterIndex3 <= letterOptions.size()) {
                checkSolved();
                if(letterIndex3 > 10){
                    letterIndex3 = 0;

                    checkSolved();
                }

            }
            colorLetterBox3();
        }
        // Letter box 4==>
        if (view == letterBox4) {
            // Same cycle for box 4.
            letterBox4.setText(letterOptions.get(letterIndex4++));
            if (letterIndex4 <= letterOptions.size()) {
                checkSolved();
                if(letterIndex4 > 10){
                    letterIndex4 = 0;

                    checkSolved();
                }

            }
            colorLetterBox4();
        }
    }
}
