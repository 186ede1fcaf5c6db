/*
 * Runs one puzzle level in which the player opens a lock by releasing the first and third seekbars
 * at 100 together and the second seekbar at 100, or by spending a hammer. onCreate wires the
 * views, ads, sounds and listeners. The seekbar listeners set filep and secondp and call ding,
 * which plays the unlock effects and calls finishLevel once both are 1; the hammer path calls
 * finishLevel directly and marks the level as skipped. finishLevel locks all input, saves progress
 * to the default shared preferences and starts ResultTimer, whose onFinish shows a result dialog
 * that leads to Levela35 or MainActivity. Hints unlock in order: the first after an optional
 * interstitial, the second after a rewarded ad, which also enables the video button.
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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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

import app.ads.NoOpCallback1;
import app.ads.ViewAudioUtils;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoader34;
import app.ads.ShowableAdLoaderFive;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;

import androidx.appcompat.app.AppCompatActivity;

import util.LocaleWrapper;
import util.PrefsHelper;

/**
 * Its public fields are shared by the anonymous listeners in onCreate and by the inner
 * ResultTimer, so any of them can change state that the others read later.
 */
public class Levela34 extends AppCompatActivity implements View.OnClickListener {
    public TextView levelTitle;
    public int levelNumber;
    /**
     * Becomes 0 for a normal finish or 1 for a hammer finish; ResultTimer stores it under
     * "edFs34".
     */
    public int dialogFlag = 0;
    public SharedPreferences skipPrefs;
    /**
     * Created in onCreate, started by finishLevel and cancelled in onDestroy.
     */
    public ResultTimer resultTimer;
    /**
     * One field is reused for the hammer, hint and result dialogs; every listener calls dismiss on
     * this field, so it acts on whichever dialog was created last.
     */
    public Dialog dialog;
    public Button menuButton;
    public Button youtubeButton;
    public TextView hintText;
    public SoundPool soundPool;
    public int openSoundId;
    public int buttonSoundId;
    public Button hint1Button;
    public Button hint2Button;
    public LinearLayout flaka;
    /**
     * Read from "ggg34"; 0 means this level has not been finished before, and finishLevel sets it
     * to 1.
     */
    public int levelState = 0;
    public Vibrator vibrator;
    public SharedPreferences settingsPrefs;
    public SharedPreferences defaultPrefs;
    /**
     * Re-read from "dang" (default true) on every click, so a changed sound setting takes effect
     * without restarting the level.
     */
    public Boolean soundEnabled;
    /**
     * Stays 0 unless the hammer opened the lock; ResultTimer uses it to pick the dialog layout.
     */
    public int skipped;
    /**
     * Mirrors the "skp" preference; finishLevel writes it back.
     */
    public int hammerCount;
    public Button hammerB;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public String videoUrl = "https://youtu.be/lkyeESBsvek?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";
    public SeekBar seekbar;
    public SeekBar seekbar2;
    public SeekBar seekbar3;
    /**
     * Set to 1 once the first and third seekbars are both at 100; no shown code sets it back to 0.
     */
    public int filep;
    /**
     * Set to 1 when the second seekbar is released at 100, and to 0 when it is released anywhere
     * else.
     */
    public int secondp;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Resources for this activity are resolved through the context returned by
        // LocaleWrapper.wrap.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Back is ignored. The only ways out are the menu button and the result dialog's buttons.
     */
    @Override
    public final void onBackPressed() {
        // disable going back
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev34);

        //ــــــــــــــــــ\\
        //ــــــ Find Views ـــــ\\
        //ــــــــــــــــــ\\
        hint1Button = (Button) findViewById(R.id.hint1);
        hint2Button = (Button) findViewById(R.id.hint22);
        flaka = (LinearLayout) findViewById(R.id.qflaka);
        levelTitle = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        hammerB = (Button) findViewById(R.id.hammer);
        youtubeButton = (Button) findViewById(R.id.youtube);
        // Stays disabled until the reward for the second hint is earned.
        youtubeButton.setEnabled(false);
        menuButton = (Button) findViewById(R.id.hint);
        seekbar = (SeekBar) findViewById(R.id.seekBar);
        seekbar2 = (SeekBar) findViewById(R.id.seekBar2);
        seekbar3 = (SeekBar) findViewById(R.id.seekBar3);
        // Each bar runs from 0 to 100; the completion checks compare against exactly 100, so the
        // max and those checks must stay in step.
        seekbar.setMax(100);
        seekbar.setProgress(0);
        seekbar2.setMax(100);
        seekbar2.setProgress(0);
        seekbar3.setMax(100);
        seekbar3.setProgress(0);

        // interstitialAd and rewardedAd stay null until something assigns them, and every show
        // path below checks for null before using them.
        MobileAds.initialize(this, new NoOpCallback1());

        RewardedAd.load(this, getString(R.string.reward_hammer), new AdRequest.Builder().build(), new ShowableAdLoaderFive(this));
        InterstitialAd.load(this, getString(R.string.InterID), new AdRequest.Builder().build(), new InterstitialLoader34(this));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        // Both fields hold the default preferences: settingsPrefs supplies the "dang" sound flag
        // and defaultPrefs the "activity_setting" vibration flag.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences prefss = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le34);

        //ــــــــــــــــــ\\
        //ــــــ Level State for open in MainActivity ـــــ\\
        //ــــــــــــــــــ\\
        levelState = prefss.getInt("ggg34", 0);

        resultTimer = new ResultTimer();

        //ـــــــــــــ\\
        //ـــــ Create SoundPool and load 5 sounds ـــــ\\
        //ـــــــــــــ\\
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);
        // openSoundId plays on unlock and on hammer use; buttonSoundId plays on the menu, hint and
        // video clicks.
        openSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        buttonSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);
        // Hammer count is read from "skp" with a default of 0 and shown on the hammer button.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(Levela34.this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerB);


        //ـــــــــــــــــ\\
        //ـــــ Click on menu Button ـــــ\\
        //ـــــــــــــــــ\\
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled)
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);



                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                // finish removes the level, so the new MainActivity does not return to it.
                finish();// اگه کای ته گه ر کرد نهىه لا Main
            }
        });


        //ــــــــــــــــــ\\
        //ــــــــ Click on hammer Button ــــــ\\
        //ــــــــــــــــــ\\
        hammerB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With at least one hammer the lock opens at once; with none, the player is
                // offered a rewarded ad instead.
                if (hammerCount >= 1) {
                    soundEnabled = settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled)
                        soundPool.play(openSoundId, 1, 1, 0, 0, 1);

                    // The decrement is saved when finishLevel writes "skp" a few lines later.
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerB);

                    // finishLevel makes the hammer button unclickable, so a second tap cannot
                    // spend another hammer.
                    finishLevel(); // Open the flaka
                    flaka.setBackgroundResource(R.drawable.opened_qf);
                    // Setting skipped after finishLevel still works, because ResultTimer reads it
                    // only in onFinish, 2 seconds after the timer starts.
                    skipped = 1; // the level was opened with the hammer
                } else if (hammerCount <= 0) {
                    dialog = new Dialog(Levela34.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    // The player must choose one of the two buttons; touches outside the dialog do
                    // not close it.
                    dialog.setCanceledOnTouchOutside(false);
                    final Button baleButton = (Button) dialog.findViewById(R.id.bale);
                    final Button naxerButton = (Button) dialog.findViewById(R.id.naxer);

                    dialog.show();


                    baleButton.setOnClickListener(new View.OnClickListener() { // کلیک کردن بەلە
                        @Override
                        public void onClick(View view) {


                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela34.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The count is replaced by the reward amount, not
                                                // added to it; this branch only runs at 0, so an
                                                // amount of 1 gives 1.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

                                                // The same value is written to "skp" again if
                                                // finishLevel runs later.
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerB, editor);

                                                dialog.dismiss();

                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                            }

                                        });


                                    }
                                }
                            }, 500);


                            if (rewardedAd != null) {
                                rewardedAd.show(Levela34.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerB, editor);

                                        dialog.dismiss();

                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                    }

                                });
                                // Clearing the field here means the runnable posted above finds
                                // rewardedAd null when it runs 500 ms later, so it shows nothing.
                                rewardedAd = null;


                            }
                        }
                    });

                    naxerButton.setOnClickListener(new View.OnClickListener() { // کلیک کردن لیرە نەخێر
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });


        //ـــــــــــــــــ\\
        //ـــــ Click on hint1Button Button ـــــ\\
        //ـــــــــــــــــ\\
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled)
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);

                // After 500 ms the interstitial is shown if one is loaded; otherwise only an error
                // is logged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela34.this);

                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l34a);
                            // Hiding hint1 and showing hint2 forces the hints to be taken in
                            // order.
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);

                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // The first hint appears at once whether or not an ad is ready; the runnable above
                // only adds the interstitial and sets the same views again.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l34a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);

                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });

//ـــــــــــــــــ\\
//ـــــ Click on hint2Button Button ـــــ\\
//ـــــــــــــــــ\\
        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks whether to watch a rewarded ad for the second hint.
                dialog = new Dialog(Levela34.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                final Button baleButton = (Button) dialog.findViewById(R.id.bale);
                final Button naxerButton = (Button) dialog.findViewById(R.id.naxer);

                dialog.show();


                baleButton.setOnClickListener(new View.OnClickListener() { // کلیک کردن بەلە
                    @Override
                    public void onClick(View v) {

                        soundEnabled = settingsPrefs.getBoolean("dang", true);
                        if (soundEnabled)
                            soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The null check runs when the runnable fires, 500 ms after the
                                // tap; with no ad loaded the player gets a toast and the hint
                                // stays locked.
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela34.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // Only an earned reward reveals the second hint, stops
                                            // hint2 from being clicked again and enables the video
                                            // button.
                                            hintText.setText(R.string.l34b);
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

                naxerButton.setOnClickListener(new View.OnClickListener() { // کلیک کردن لیرە نەخێر
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });


        //ـــــــــــــــــ\\
        //ـــــ Click on yotuube Button ـــــ\\
        //ـــــــــــــــــ\\
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled)
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);

                // The ad state is captured at click time so the video opens exactly once: from the
                // runnable after the interstitial when an ad was loaded, or straight away below
                // when none was.
                final boolean adLoaded = interstitialAd != null;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adLoaded && interstitialAd != null) {
                            interstitialAd.show(Levela34.this);


                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");


                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);


                if (!adLoaded) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }

            }
        });



        /*
 * first seekbar
 * ---------------------------------------------------------------------------------
 */

//Adding seekbar change listener methods

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing this bar succeeds only if the third bar also reads 100 at that moment;
                // for example, releasing it at 100 while the third bar is at 40 resets both bars
                // to 0.
                if (seekbar.getProgress() == 100 && seekbar3.getProgress() == 100) { //حاڵەتی یەکەمی آپشن
                    filep = 1;
                    ding();
                } else {
                    seekbar.setProgress(0);
                    seekbar3.setProgress(0);
                }
            }
        });




/*
 * Second seekbar
 * ---------------------------------------------------------------------------------
 */

        seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {


            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // This bar is checked alone and is never reset; releasing it below 100 only clears
                // secondp.
                if (seekbar2.getProgress() == 100) {
                    secondp = 1;
                    ding();
                } else {
                    secondp = 0;
                }
            }
        });


/*
 * third seekbar
 * ---------------------------------------------------------------------------------
 */

        seekbar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Mirrors the first bar's check, so the pair can be completed by releasing either
                // bar last.
                if (seekbar.getProgress() == 100 && seekbar3.getProgress() == 100) {
                    filep = 1;
                    ding();
                } else {
                    seekbar.setProgress(0);
                    seekbar3.setProgress(0);

                }
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from building a dialog after the activity is
        // destroyed, and releasing the pool frees its loaded sounds.
        resultTimer.cancel();
        soundPool.release();
    }

    // Opens the lock once the first and second conditions are both met
    public final void ding() {
        // Each listener calls this, so the order does not matter: if the second bar is done first,
        // secondp becomes 1 and nothing happens; when the first and third bars are done later,
        // filep becomes 1 and the lock opens.
        if (filep == 1 && secondp == 1) {

            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(openSoundId, 1, 1, 0, 0, 1);

            // Vibrates for 400 ms only when "activity_setting" is true; the default is false.
            if (PrefsHelper.getBoolean(defaultPrefs, "activity_setting", false)) {
                vibrator.vibrate(400);
            }

            // The opened image fades in from fully transparent to opaque, with 1500 ms passed as
            // the timing.
            AlphaAnimation openAnim = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(openAnim, 1500L);
            flaka.setBackgroundResource(R.drawable.opened_qf);
            flaka.startAnimation(openAnim);
            finishLevel();

        }

    }

    /**
     * Locks every control so the level cannot be finished twice; the seekbars are disabled as
     * well, so ding cannot fire again.
     */
    public final void finishLevel() { // کارەکە تەواوکرا هیچ گۆڕانکارییەک نەمێنێت
        menuButton.setClickable(false);

        hint1Button.setClickable(false);

        hint2Button.setClickable(false);

        youtubeButton.setClickable(false);

        hammerB.setClickable(false);

        seekbar.setEnabled(false);

        seekbar2.setEnabled(false);

        seekbar3.setEnabled(false);

        // "fthw" is set to 34 only on the first completion; replaying a finished level leaves it
        // unchanged.
        if (levelState == 0) {
            levelNumber = 34;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();
        }

        levelState = 1;

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Storing 1 under "ggg34" marks the level as finished for the next time it is read.
        editor.putInt("ggg34", levelState);
        editor.apply();

        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Saves the hammer count, including the decrement made on the hammer path.
        editor2.putInt("skp", hammerCount);
        editor2.apply();

        // 2s ئەگەر کای تەگەر کردو باشە لەدەق دووین دیالۆگی گلای دەردەکات
        resultTimer.start();
    }


    // Shows the result dialog two seconds after the level is finished
    public final class ResultTimer extends CountDownTimer {

        public ResultTimer() {
            // Runs for 2000 ms with a 1000 ms tick; onTick does nothing, so only onFinish matters.
            super(2000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The layout depends on skipped: dialog3 for a normal solve, or dialog_levelskip when
            // the hammer was used, with the matching flag saved under "edFs34".
            dialog = new Dialog(Levela34.this);

            if (skipped == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogFlag = 0;

                skipPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                SharedPreferences.Editor editor = skipPrefs.edit();
                editor.putInt("edFs34", dialogFlag);
                editor.apply();

            }

            if (skipped == 1) { // the level was opened with the hammer
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogFlag = 1;

                skipPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                SharedPreferences.Editor editor = skipPrefs.edit();
                editor.putInt("edFs34", dialogFlag);
                editor.apply();
            }
            // The dialog can be closed only through its two buttons, neither by touching outside
            // nor by Back.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            final Button baleButton = (Button) dialog.findViewById(R.id.bale);
            final Button naxerButton = (Button) dialog.findViewById(R.id.naxer);

            dialog.show();

            baleButton.setOnClickListener(new View.OnClickListener() { // کلیک کردن بەلە
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Same snapshot as the video button: the move to Levela35 happens inside the
                    // runnable after the interstitial when an ad was loaded, or right away below
                    // when none was.
                    final boolean adLoaded = interstitialAd != null;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adLoaded && interstitialAd != null) {
                                interstitialAd.show(Levela34.this);

                                Intent i = new Intent(getApplicationContext(), Levela35.class);
                                startActivity(i);
                                finish();
                                dialog.dismiss();


                            }
                        }
                    }, 500);

                    if (!adLoaded) {
                        Intent i = new Intent(getApplicationContext(), Levela35.class);
                        startActivity(i);
                        finish();
                        dialog.dismiss();
                    }
                }
            });

            naxerButton.setOnClickListener(new View.OnClickListener() { // کلیک کردن لیرە نەخێر
                @Override
                public void onClick(View v) {

                    // Declining returns to MainActivity instead of moving to the next level.
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }

}
