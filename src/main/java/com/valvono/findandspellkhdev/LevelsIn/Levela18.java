/*
 * Runs one puzzle level as an Android activity: the player taps two number tiles that each cycle
 * through "0" to "15", and the level opens when the first shows "7" and the second shows "14".
 * onClick advances each tile's index and calls checkAnswer, which plays feedback on a match and
 * then calls finishLevel; a hammer can call finishLevel directly instead. finishLevel locks every
 * control, writes progress and the hammer count to the default SharedPreferences, and starts a
 * two-second StartTimer whose onFinish offers the next level or the main menu. Hints, hammer
 * refills and a video link work with interstitial and rewarded ads, which are mostly checked after
 * a 500 ms delay.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdLoadCallback18;
import app.ads.FadeAnimationHelper;
import app.ads.Levela18AdLoader;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

import java.util.ArrayList;

/**
 * The activity is its own click listener for the two tiles; every other control gets an anonymous
 * listener in onCreate.
 */
public class Levela18 extends AppCompatActivity implements View.OnClickListener {
    public Button hint1Button;
    public Button hint2Button;
    public TextView digitView1;
    public TextView digitView2;
    public LinearLayout qflakaLayout;
    public Button hammerButton;
    /**
     * hammerCount mirrors the "skp" preference: it is loaded in onCreate, decremented when a
     * hammer is spent, replaced by a reward amount, and written back in finishLevel and on reward.
     * savedLevelHint is set to 18 only on the first completion and stored as "fthw".
     */
    public int hammerCount, savedLevelHint;

    public Button menuButton;
    public StartTimer startTimer;
    public SharedPreferences prefs;
    public TextView levelTitle, hintText;
    public Dialog dialog;
    /**
     * 0 when the level was solved by tapping, 1 when a hammer skipped it; saved under "edFs18"
     * when the end dialog is built.
     */
    public int edFlag = 0;
    public SoundPool soundPool;
    public int wodaSoundId, qflSoundId, tumSoundId, keySoundId;
    public Button youtubeButton;
    /**
     * Loaded from "ggg18" in onCreate, so 0 means this level has not been finished before;
     * finishLevel sets it to 1 and saves it.
     */
    public int levelDone = 0;
    /**
     * Opened with an ACTION_VIEW intent by the video button, which stays disabled until the second
     * hint's reward is earned.
     */
    public String videoUrl = "https://video.example/watch?v=level18";
    public Boolean soundEnabled;
    public Vibrator vibrator;
    /**
     * This class only reads both ad fields and clears rewardedAd after the hammer refill shows it;
     * every show is guarded by a null check.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * Both come from getDefaultSharedPreferences, the same store that the other reads and writes
     * here use; defaultPrefs supplies the "dang" sound switch and settingsPrefs the
     * "activity_setting" vibration switch.
     */
    public SharedPreferences defaultPrefs;
    public SharedPreferences settingsPrefs;

    // let's declare ArrayList to store our options
    public ArrayList<String> digitOptions = new ArrayList<>();

    /**
     * Each index is one past the option its tile currently shows: a tap displays the option at the
     * old index and then increments it, so index1 == 8 means digitView1 shows "7".
     */
    public int index1 = 0;  // Variable to track the current index
    public int index2 = 0;  // Variable to track the current index
    /**
     * Set to 1 only by the hammer button; StartTimer.onFinish reads it to pick the end dialog.
     */
    public int hammerUsed = 0;

    @Override
    public void onClick(View v) {
        // The sound switch is read again on every tap, so a change in settings takes effect
        // without restarting the level.
        soundEnabled = defaultPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(tumSoundId, 1, 1, 0, 0, 1);
        }

        if (v == digitView1) {
            // Update the text of textView
            digitView1.setText(digitOptions.get(index1));

            // Increment the index, and loop back to 0 if it exceeds the list size
            index1++;
            if (index1 <= digitOptions.size()) {
                checkAnswer();

                // Example: showing "15" makes the index 16; checkAnswer runs once with 16, the
                // index wraps to 0, checkAnswer runs again, and the next tap shows "0".
                if (index1 > 15) {
                    index1 = 0;
                    checkAnswer();
                }
            }
        }

        // The second tile follows the same cycle on its own; from a fresh start, fifteen taps show
        // "0" through "14" and leave index2 at 15.
        if (v == digitView2) {
            // Update the text of textView2
            digitView2.setText(digitOptions.get(index2));

            // Increment the index, and loop back to 0 if it exceeds the list size
            index2++;
            if (index2 <= digitOptions.size()) {
                checkAnswer();

                if (index2 > 15) {
                    index2 = 0;
                    checkAnswer();
                }
            }
        }
    }

    /**
     * Matches only the pair index1 == 8 and index2 == 15, that is the tiles showing "7" and "14";
     * a tap on either tile can complete it, and any other pair leaves the screen unchanged.
     */
    public final void checkAnswer() {
        if (index1 == 8 && index2 == 15) {
            // Change background color of digitView correct answer
            digitView1.setBackgroundResource((R.color.bg));
            digitView2.setBackgroundResource((R.color.bg));

            soundEnabled = defaultPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(qflSoundId, 1, 1, 0, 0, 1);
            }

            // vibeSetting state
            boolean vibeSetting = PrefsHelper.getBoolean(settingsPrefs,"activity_setting", false);
            // Vibration defaults to off, while sound defaults to on.
            if (vibeSetting) {
                vibrator.vibrate(400);
            }

            // faiding animation
            AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeInAnimation, 1500L);

            // Set the new background opened_qf
            qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
            qflakaLayout.startAnimation(fadeInAnimation);
            // The fade is started before finishLevel, so it runs during the two-second wait before
            // the end dialog.
            finishLevel();
        }
    }

    /**
     * Reached either from checkAnswer after a correct answer or straight from the hammer button.
     * Clickable is turned off on every control first, so no tap, hint or hammer can run during the
     * two seconds before the dialog.
     */
    public final void finishLevel() {
        // to make finisheLevel acting
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        digitView1.setClickable(false);
        digitView2.setClickable(false);
        soundEnabled = defaultPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(keySoundId, 1, 1, 0, 0, 1);
        }

        //levelDone Data.
        if (levelDone == 0) {
            savedLevelHint = 18;
            SharedPreferences skippedLevel = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor1 = skippedLevel.edit();
            editor1.putInt("fthw", savedLevelHint);
            editor1.apply();
        }

        //for tracing
        levelDone = 1;
        SharedPreferences sh_levelDone = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor2 = sh_levelDone.edit();
        editor2.putInt("ggg18", levelDone);
        editor2.apply();

        //save hammer data
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Saves the count as it stands: after a hammer skip it has already been decremented, so
        // the spent hammer is persisted here.
        editor.putInt("skp", hammerCount);
        editor.apply();

        // when the level finished start the timer
        startTimer.start();
    }

    /**
     * A 2000 ms countdown with 1000 ms ticks; the ticks do nothing, and only onFinish acts by
     * building the end-of-level dialog.
     */
    public final class StartTimer extends CountDownTimer {
        public StartTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela18.this);
            // hammerUsed only ever holds 0 or 1, so exactly one of these two blocks sets the
            // layout and edFlag.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                edFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs18", edFlag);
                editor.apply();
            }

            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                edFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs18", edFlag);
                editor.apply();
            }

            // Neither an outside touch nor back can dismiss this dialog, so the player must pick
            // one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);
            dialog.show();
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both buttons call finish() after starting the next activity, so this level
                    // closes instead of waiting underneath.
                    Intent i = new Intent(getApplicationContext(), Levela19.class);
                    startActivity(i);
                    finish();
                    dialog.dismiss();
                }
            });

            naxer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                    finish();
                    dialog.dismiss();
                }
            });
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev18);
        hint1Button = (Button) findViewById(R.id.hint1);
        hint2Button = (Button) findViewById(R.id.hint22);
        qflakaLayout = (LinearLayout) findViewById(R.id.qflaka);
        hammerButton = (Button) findViewById(R.id.hammer);
        menuButton = (Button) findViewById(R.id.hint);
        levelTitle = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        // The video button starts disabled; only the second hint's reward enables it.
        youtubeButton.setEnabled(false);
        digitView1 = (TextView) findViewById(R.id.ed1);
        digitView2 = (TextView) findViewById(R.id.ed2);

        // call OnClick
        digitView1.setOnClickListener(this);
        digitView2.setOnClickListener(this);

        // init digitOptions with Item
        digitOptions.add("0");
        digitOptions.add("1");
        digitOptions.add("2");
        digitOptions.add("3");
        digitOptions.add("4");
        digitOptions.add("5");
        digitOptions.add("6");
        digitOptions.add("7");
        digitOptions.add("8");
        digitOptions.add("9");
        digitOptions.add("10");
        digitOptions.add("11");
        digitOptions.add("12");
        digitOptions.add("13");
        digitOptions.add("14");
        digitOptions.add("15");

//        Google ADS
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The same rewardedAd field serves both the hammer refill and the second hint; the load
        // callback and the interstitial loader both receive this activity.
        RewardedAd.load(this, getString(R.string.reward_hammer), adRequest, new AdLoadCallback18(this));

        //INTERSTIAL AS HINT++
        AdRequest adRequestInters = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.InterID), adRequestInters, new Levela18AdLoader(this));

        AdRequest adRequestBanner = new AdRequest.Builder().build();
        AdView adView2 = findViewById(R.id.adView);
        adView2.loadAd(adRequestBanner);

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        //        vibrator
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Levela18.this);
        // Hammers default to 0 when none were saved, so the first hammer tap opens the refill
        // dialog.
        hammerCount = pref.getInt("skp", 0);
        hammerButton.setText("" + hammerCount);
        levelTitle.setText(R.string.le18);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(wodaSoundId, 1, 1, 0, 0, 1);
                }
                Intent empty = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(empty);
                finish();
            }
        });

        // With a hammer the level is skipped without checkAnswer: the tiles keep their colours,
        // the background is swapped without the fade, and hammerUsed = 1 selects the skip layout
        // for the end dialog. The timer runs on the main thread, so hammerUsed is already 1 when
        // onFinish reads it two seconds later.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hammerCount >= 1) {
                    soundEnabled = defaultPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(qflSoundId, 1, 1, 0, 0, 1);
                    }
                    hammerCount--;
                    hammerButton.setText("" + hammerCount);

                    finishLevel();
                    qflakaLayout.setBackgroundResource(R.drawable.opened_qf);

                    //for level
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {
                    //get hammer from a rewarded ad when no hammer is left
                    dialog = new Dialog(Levela18.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = dialog.findViewById(R.id.bale);
                    Button naxer = dialog.findViewById(R.id.naxer);
                    dialog.show();

                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela18.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                                // Here we get rewardItem after seeing ad...
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences hammer;
                                                SharedPreferences.Editor editor;
                                                hammer = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                editor = hammer.edit();
                                                editor.putInt("skp", hammerCount);

                                                hammerButton.setText("" + hammerCount);
                                                editor.apply();

                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);

                            if (rewardedAd != null) {
                                rewardedAd.show(Levela18.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                        // Here we get rewardItem after seeing ad...
                                        hammerCount = rewardItem.getAmount();
                                        // The count is replaced, not added to; this dialog only
                                        // opens when the count is zero or less, so the result
                                        // equals the reward amount.
                                        SharedPreferences hammer;
                                        SharedPreferences.Editor editor;
                                        hammer = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        editor = hammer.edit();
                                        editor.putInt("skp", hammerCount);

                                        hammerButton.setText("" + hammerCount);
                                        editor.apply();

                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Once cleared, a later refill or second hint finds null until a
                                // new ad is assigned.
                                rewardedAd = null;
                            }
                        }
                    });
                    naxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // The hint is revealed at once below, and again in the delayed run if an interstitial is
        // present, so the first hint appears whether or not an ad is ready.
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(wodaSoundId, 1, 1, 0, 0, 1);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Show the interstitial ad
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela18.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l18a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);

                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            //failed to show Interstitial Ad
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l18a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);

                hint2Button.setVisibility(View.VISIBLE);
            }
        });

//        Reward hint++
        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second hint costs a rewarded ad; if none is present after the 500 ms delay,
                // only a toast is shown and the dialog stays open.
                dialog = new Dialog(Levela18.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);
                dialog.show();

                bale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        soundEnabled = defaultPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(wodaSoundId, 1, 1, 0, 0, 1);
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela18.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                            // Here we get rewardItem after seeing ad...
                                            hintText.setText(R.string.l18b);
                                            // Only clickability is turned off, so the button stays
                                            // visible; the same reward also unlocks the video
                                            // button.
                                            hint2Button.setClickable(false);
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
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // With an interstitial present, the ad is shown and the video opens in the delayed run;
        // with none, the check below opens it at once. The two checks read the field 500 ms apart,
        // so the video opens once as long as the field does not change in between.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(wodaSoundId, 1, 1, 0, 0, 1);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Show the interstitial ad
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela18.this);

                            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(videoUrl));
                            startActivity(viewIntent);
                            Log.i("Video", "Video Playing....");
                        } else {
                            //failed to show Interstitial Ad
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                if (interstitialAd == null) {
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(videoUrl));
                    startActivity(viewIntent);
                    Log.i("Video", "Video Playing....");
                }
            }
        });

        //levelDone Data.
        SharedPreferences sh_levelDone = PreferenceManager.getDefaultSharedPreferences(this);
        // Read before any tap can call finishLevel, so a replay leaves the saved "fthw" value as
        // it was.
        levelDone = sh_levelDone.getInt("ggg18", 0);
        // Created here so onDestroy can cancel it; only finishLevel starts it.
        startTimer = new Levela18.StartTimer();


        //for sound pool+++
        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        // The pool is built after the listeners that use it are attached; those listeners only run
        // on taps, which come after onCreate returns.
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);

        // Each load returns the id that is later passed to play; loading is asynchronous, so a
        // play right after start may be silent until the sample is ready.
        keySoundId = soundPool.load(this, R.raw.key_sound, 1);

        //Qfl
        qflSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);

        // woda
        wodaSoundId = soundPool.load(this, R.raw.woda, 1);

//        metal
        soundPool.load(this, R.raw.metal_s, 1);

//        TUM
        tumSoundId = soundPool.load(this, R.raw.tum, 1);
    }

    /**
     * Leaving this screen goes through the menu button or the end dialog, each of which starts
     * another activity and calls finish().
     */
    @Override
    public final void onBackPressed() {
        // Back button does nothing on this screen
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from building a dialog for a destroyed activity;
        // releasing the pool frees its loaded sounds.
        startTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Resources such as the level title and hint strings are then resolved through the context
        // that LocaleWrapper.wrap returns.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
