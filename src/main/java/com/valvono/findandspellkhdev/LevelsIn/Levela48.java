/*
 * Runs one lock puzzle level. The player spins four digit pickers with their buttons until
 * checkSolution matches the code, or spends a stored hammer to skip the level. Both paths end in
 * completeLevel, which locks the controls, saves progress and the hammer count to the default
 * SharedPreferences, and starts LevelTimer. When the timer finishes, a dialog offers the next
 * level or the main menu. Hints come in two stages: the second is behind a rewarded ad and unlocks
 * a video button. Every click handler shares one SoundPool and its ids, and onDestroy releases it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.activity.e_2;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.Levela48AdLoader;
import app.ads.SoundAnimationUtils;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpCallback4;
import app.ads.AdLoadNullCallback12;
import app.ads.PickerHelper;
import app.ads.ButtonTextWriter;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

public class Levela48 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds every sound this level plays; it is released and set to null in onDestroy.
     */
    public SoundPool soundPool;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * Set when the end timer finishes and stored under "edFs48": 1 if the level was skipped with a
     * hammer, 0 if it was solved.
     */
    public int skipFlag = 0;
    public TextView levelTitle,hintText;
    public Button hammerButton, youtubeButton,  menuButton,hint1Button,hint22Button;
    public ImageView  levelImage;
    public LinearLayout backgroundLayout,lls,lls2;
    public SharedPreferences soundPrefs, settingPrefs, preferences;
    /**
     * Re-read from "dang" (default true) on each click, just before a sound would play, so a
     * change to the setting takes effect on the next click.
     */
    public Boolean soundEnabled;
    public Vibrator vibrator;
    /**
     * hammerUsed becomes 1 only in the hammer handler and selects the end dialog layout.
     * levelStarted is loaded from "ggg48" and set to 1 by completeLevel, so it records whether
     * this level was finished before.
     */
    public int hammerUsed,levelStarted = 0;
    /**
     * hammerCount mirrors the "skp" preference: it is loaded in onCreate, decremented by the
     * hammer, replaced by a reward and saved in completeLevel.
     */
    public int savedLevel,hammerCount;
    /**
     * Ids returned by soundPool.load for later play calls; the key and metal sounds are loaded
     * too, but their ids are not kept.
     */
    public int krdnawaySoundId, wodaSoundId,jkSoundId;

    /**
     * One field shared by the skip, hint and end dialogs; each bale and naxer listener dismisses
     * whichever dialog was assigned last.
     */
    public LevelTimer levelTimer;
    public Dialog dialog;
    public String videoUrl = "https://youtu.be/NhnS8R7c3sk?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";
    /**
     * Tracks whether lls is scaled up, so zoom in and zoom out each apply once and never stack.
     */
    public boolean zoomed = false;

    public Button passnaButton1,passnaButton2,passnaButton3,passnaButton4;
    public NumberPicker numberPicker1,numberPicker2,numberPicker3,numberPicker4;

    /**
     * Last value read from each picker. All start at 0 and are compared with the code in
     * checkSolution.
     */
    public int digit1, digit2, digit3, digit4;

    /**
     * Called from the hammer handler and from checkSolution. Every control is made unclickable
     * first, so neither path can run again during the two seconds before the end dialog.
     */
    public final void completeLevel() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint22Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);



        passnaButton1.setClickable(false);
        passnaButton2.setClickable(false);
        passnaButton3.setClickable(false);
        passnaButton4.setClickable(false);



        levelImage.setClickable(false);
        // The level number 48 goes under "fthw" only on a first completion; on a replay
        // levelStarted is already 1 from "ggg48" and the stored value is left alone.
        if (levelStarted == 0) {
            savedLevel = 48;
            SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
            editor1.putInt("fthw", savedLevel);
            editor1.apply();
        }
        levelStarted = 1;
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
        editor2.putInt("ggg48", levelStarted);
        editor2.apply();
        // Saves the hammer count at completion, so a hammer just spent in the handler is kept, and
        // a solve writes the count back unchanged.
        SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
        editor3.putInt("skp", hammerCount);
        editor3.apply();
        // The timer starts only after the preferences are applied; its onFinish shows the end
        // dialog about 2000 ms later.
        levelTimer.start();
    }

    /**
     * Wraps the base context with LocaleWrapper before the activity is attached, so resources
     * loaded afterwards come through the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Sets up the layout and views, requests the ads, loads the sounds and restored counters, and
     * registers a listener for each control. Nothing in it starts the level timer.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.lev48);

        hint1Button = (Button) findViewById(R.id.hint1);
        hint22Button = (Button) findViewById(R.id.hint22);

        backgroundLayout = (LinearLayout) findViewById(R.id.qflaka);
        levelTitle = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        hammerButton = (Button) findViewById(R.id.hammer);
        // The video button stays disabled until the second hint's rewarded ad pays out.
        youtubeButton.setEnabled(false);
        menuButton = (Button) findViewById(R.id.hint);
        levelImage = (ImageView) findViewById(R.id.img);

        lls=findViewById(R.id.lls);
        lls2=findViewById(R.id.lls2);

        passnaButton1=findViewById(R.id.btnPassna1);
        passnaButton2=findViewById(R.id.btnPassna2);
        passnaButton3=findViewById(R.id.btnPassna3);
        passnaButton4=findViewById(R.id.btnPassna4);

        numberPicker1=findViewById(R.id.nu1);
        numberPicker2=findViewById(R.id.nu2);
        numberPicker3=findViewById(R.id.nu3);
        numberPicker4=findViewById(R.id.nu4);



        MobileAds.initialize(this, new NoOpCallback4());

        AdRequest rewardAdRequest = new AdRequest.Builder().build();
        // Requests the rewarded ad that the hammer skip dialog and the second hint show whenever
        // rewardedAd is non-null.
        RewardedAd.load(this, getString(R.string.reward_hammer), rewardAdRequest, new AdLoadNullCallback12(this));


        {
            AdRequest adRequest = new AdRequest.Builder().build();


            // Requests the interstitial that the first hint, the video button and the end dialog
            // show whenever interstitialAd is non-null.
            InterstitialAd.load(this, getString(R.string.InterID), adRequest, new Levela48AdLoader(this));


            AdView mAdView = findViewById(R.id.adView);
            AdRequest adBanner = new AdRequest.Builder().build();
            mAdView.loadAd(adBanner);

            // soundPrefs and settingPrefs point at the same default preferences; the sound switch
            // "dang" is read through the first and "activity_setting" through the second.
            soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            settingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);



            SharedPreferences levelPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            levelTitle.setText(R.string.le48);
            // Restores whether this level was finished before, so completeLevel writes "fthw" only
            // on a first completion.
            levelStarted = levelPrefs.getInt("ggg48", 0);

            // Created but not started; only completeLevel starts it, and onDestroy cancels it so
            // no end dialog appears after the activity is gone.
            levelTimer = new LevelTimer();


            // The audio attributes come from a helper that is also passed hintText and
            // View.INVISIBLE; they configure the SoundPool built on the next line.
            AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
            soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
            soundPool.load(this, R.raw.key_sound, 1);
            krdnawaySoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
            wodaSoundId = soundPool.load(this, R.raw.woda, 1);
            soundPool.load(this, R.raw.metal_s, 1);
            jkSoundId = soundPool.load(this, R.raw.jk, 1);



            SharedPreferences hammerPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Hammer count from "skp", default 0 when the key has never been written.
            hammerCount = hammerPrefs.getInt("skp", 0);

            // The hammer button label is built from the helper's prefix plus the count, for
            // example a count of 2.
            ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

            // Plays the tap sound if enabled, opens the main menu and finishes this activity,
            // since the back key is blocked here.
            menuButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(wodaSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();

                }
            });
            hammerButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View view) {
                    // With at least one hammer, one is spent, the label is refreshed and the level
                    // completes at once. hammerUsed is set after completeLevel, which is still
                    // before the 2000 ms timer reads it, so the end dialog uses the skip layout.
                    if (hammerCount >= 1) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);

                        if (soundEnabled) {
                            soundPool.play(krdnawaySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        }

                        hammerCount--;
                        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                        completeLevel();
                        backgroundLayout.setBackgroundResource(R.drawable.opened_qf);

                        hammerUsed = 1;
                    } else {
                        if (hammerCount <= 0) {
                            // With no hammer left, this dialog offers a rewarded ad in exchange
                            // for a hammer.
                            dialog = new Dialog(Levela48.this);
                            dialog.setContentView(R.layout.dialog_skip);
                            dialog.setCanceledOnTouchOutside(false);

                            final Button bale = (Button) dialog.findViewById(R.id.bale);
                            final Button naxer = (Button) dialog.findViewById(R.id.naxer);
                            dialog.show();

                            // The immediate show below runs first and clears rewardedAd. When the
                            // 500 ms runnable then runs, the field is null and it shows nothing,
                            // so only one ad appears per press when an ad is loaded.
                            bale.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (rewardedAd != null) {
                                                rewardedAd.show(Levela48.this, new OnUserEarnedRewardListener() {
                                                    @Override
                                                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                                        // The reward amount replaces the count instead of
                                                        // adding to it; from 0, an amount of 1 gives a count
                                                        // of 1.
                                                        hammerCount = rewardItem.getAmount();

                                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                        editor.putInt("skp", hammerCount);


                                                        // The editor is handed over with "skp" already set,
                                                        // together with the count and the button, so the
                                                        // stored value and the label are updated from the
                                                        // same number.
                                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                                        dialog.dismiss();

                                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                                    }
                                                });
                                            }

                                        }
                                    }, 500);

                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela48.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                                hammerCount = rewardItem.getAmount();

                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);

                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);

                                                dialog.dismiss();

                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                            }
                                        });
                                        // Cleared so the same rewarded ad is not shown twice; this
                                        // file makes no second rewarded load, so later offers find
                                        // it null.
                                        rewardedAd = null;
                                    }
                                }
                            });

                            // Declining only closes the dialog; the count stays at 0 and the level
                            // stays open.
                            naxer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });


                        }
                    }
                }
            });




            // First hint: the hint text and the button swap are applied at once, and again after
            // 500 ms if an interstitial is loaded, when the ad is shown.
            hint1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);

                    if (soundEnabled) {
                        soundPool.play(wodaSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela48.this);
                                hintText.setVisibility(View.VISIBLE);
                                hintText.setText(R.string.l48a);
                                hint1Button.setVisibility(View.GONE);

                                hint1Button.setEnabled(false);
                                hint22Button.setEnabled(true);
                                hint22Button.setVisibility(View.VISIBLE);
                            } else {
                                Log.e("Ad pending", "");

                            }
                        }
                    }, 500);

                    // Runs right away, so the first hint appears even when no interstitial ever
                    // loads.
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(R.string.l48a);
                    hint1Button.setVisibility(View.GONE);

                    hint1Button.setEnabled(false);
                    hint22Button.setEnabled(true);
                    hint22Button.setVisibility(View.VISIBLE);



                }
            });


            // Second hint: asks through a dialog, then after 500 ms shows the rewarded ad if one
            // is still loaded, or a toast otherwise. If the hammer dialog already used the ad, the
            // field is null and only the toast appears.
            hint22Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog = new Dialog(Levela48.this);
                    dialog.setContentView(R.layout.dialog_skip_hint);
                    dialog.setCanceledOnTouchOutside(false);

                    final Button bale = (Button) dialog.findViewById(R.id.bale);
                    final Button naxer = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();

                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            soundEnabled = soundPrefs.getBoolean("dang", true);

                            if (soundEnabled) {
                                soundPool.play(wodaSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                            }
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela48.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                                // The reward reveals the second hint, stops further
                                                // presses and unlocks the video button, so the video
                                                // is reachable only after this ad.
                                                hintText.setText(R.string.l48b);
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


            youtubeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);

                    if (soundEnabled) {
                        soundPool.play(wodaSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // Captured at click time. With no interstitial the video opens at once and the
                    // delayed runnable only logs; with one, the ad and the video both open after
                    // 500 ms.
                    final boolean adReady = interstitialAd != null;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adReady && interstitialAd != null) {
                                interstitialAd.show(Levela48.this);
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                                Log.i("Video", "Video Playing....");
                            } else {
                                Log.e("Ad pending", "");

                            }
                        }
                    }, 500);


                    if (!adReady) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                        Log.i("Video", "Video Playing....");
                    }
                }
            });
            // Zoom in adds 2 to the current scale of lls, so from 1.0 it becomes 3.0, and
            // elevation 25 raises it above its siblings.
            levelImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!zoomed) {
                        float scaleX = lls.getScaleX();
                        float scaleY = lls.getScaleY();
                        lls.setScaleX(scaleX + 2);
                        lls.setScaleY(scaleY + 2);
                        lls.setElevation(25);
                        zoomed = true;
                    }
                }
            });
            // Tapping lls2 reverses the zoom by subtracting 2, taking 3.0 back to 1.0. It acts
            // only while zoomed, so repeated taps cannot shrink lls below its start.
            lls2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (zoomed) {
                        float scaleX2 = lls.getScaleX();
                        float scaleY2 = lls.getScaleY();
                        lls.setScaleX(scaleX2 - 2);
                        lls.setScaleY(scaleY2 - 2);
                        lls.setElevation(-25);
                        zoomed = false;
                    }
                }
            });

            // Each picker covers 0 to 9 and is disabled and unfocusable, so only its matching
            // button below can change it.
            numberPicker1.setMaxValue(9);
            numberPicker1.setMinValue(0);
            numberPicker1.setFocusable(false);
            numberPicker1.setEnabled(false);



            numberPicker2.setMaxValue(9);
            numberPicker2.setMinValue(0);
            numberPicker2.setFocusable(false);
            numberPicker2.setEnabled(false);



            numberPicker3.setMaxValue(9);
            numberPicker3.setMinValue(0);
            numberPicker3.setFocusable(false);
            numberPicker3.setEnabled(false);



            numberPicker4.setMaxValue(9);
            numberPicker4.setMinValue(0);
            numberPicker4.setFocusable(false);
            numberPicker4.setEnabled(false);


            passnaButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(jkSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // Each button plays its click sound, moves only its own picker through the
                    // helper, stores that picker's value in its digit and checks the code; the
                    // other three digits keep their last read values.
                    PickerHelper.advance(numberPicker1, 1);
                    digit1 = numberPicker1.getValue();
                    digit1 = numberPicker1.getValue();
                    checkSolution();
                }
            });

            passnaButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(jkSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    PickerHelper.advance(numberPicker2, 1);
                    digit2 = numberPicker2.getValue();
                    digit2 = numberPicker2.getValue();
                    checkSolution();
                }
            });

            passnaButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(jkSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    PickerHelper.advance(numberPicker3, 1);
                    digit3 = numberPicker3.getValue();
                    digit3 = numberPicker3.getValue();
                    checkSolution();
                }
            });

            passnaButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(jkSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    PickerHelper.advance(numberPicker4, 1);
                    digit4 = numberPicker4.getValue();
                    digit4 = numberPicker4.getValue();
                    checkSolution();
                }
            });






        }
    }

    // The lock opens when the four pickers read 4-7-6-3
    public final void checkSolution(){
        // All four stored digits must match at the same moment. Because each button updates only
        // its own digit, the last button pressed completes the match.
        if (digit1 == 4 && digit2 == 7 && digit3 == 6 && digit4 == 3) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(krdnawaySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            // Vibration is opt-in: "activity_setting" defaults to false, so nothing vibrates until
            // it is set to true.
            if (PrefsHelper.getBoolean(settingPrefs,"activity_setting",false)){
                vibrator.vibrate(400);
            }
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            // The opened background fades from transparent to opaque over 1500 ms.
            FadeAnimationHelper.applyFadeTiming(animation, 1500L);
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(animation);
            // completeLevel makes the picker buttons unclickable, so a matching code triggers
            // completion only once.
            completeLevel();
        }

    }


    /**
     * Back is ignored, so the level can be left only through the menu button or the end dialog.
     */
    @Override
    public final void onBackPressed() {
        // No code, just block default behaviour
    }

    /**
     * Empty; each control has its own listener, and none of the views here register the activity
     * itself.
     */
    @Override
    public void onClick(View view) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from building a dialog on a finished activity; the
        // pool is released and nulled right after.
        levelTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }




    /**
     * A 2000 ms countdown with 1000 ms ticks. Ticks do nothing, so it simply delays the end dialog
     * after completeLevel.
     */
    public final class LevelTimer extends CountDownTimer {
        public LevelTimer() {
            super(2000, 1000);
        }

        public final void onTick(long j) {

        }

        /**
         * Builds the end dialog from hammerUsed: dialog3 after a solve, dialog_levelskip after a
         * hammer. Both cases write the matching flag under "edFs48".
         */
        @SuppressLint("SetTextI18n")
        public final void onFinish() {


            dialog = new Dialog(Levela48.this);
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;
                preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("edFs48", skipFlag);
                editor.apply();
            }

            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;
                preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("edFs48", skipFlag);
                editor.apply();
            }
            // The dialog cannot be cancelled or dismissed by touching outside, so the player must
            // choose one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            final Button bale = dialog.findViewById(R.id.bale);
            final Button naxer = dialog.findViewById(R.id.naxer);
            dialog.show();

            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An interstitial, when one is loaded, shows before moving on to Levela49.
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela48.this);
                    }
                        // Levela49 opens whether or not an interstitial was shown, and finishing
                        // this activity keeps it off the back stack.
                        Intent intent = new Intent(getApplicationContext(), Levela49.class);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();
                }
            });

            naxer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining the next level goes to the main menu and finishes this level; the
                    // saved progress stays in the preferences.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

        }
    }

}
