/*
 * Runs one letter-lock puzzle screen: six disabled NumberPickers each show one of fifteen letters,
 * and six pass buttons step them until checkCombination sees the target values. On a match,
 * finishLevel freezes the controls, saves progress in the default SharedPreferences and starts
 * NextLevelTimer, whose onFinish offers the next level or the main menu. A hammer counter kept
 * under "skp" lets the player skip the puzzle, and a rewarded ad refills it when it is empty. Two
 * hint buttons reveal texts in order, the second after a rewarded ad, and that one unlocks a
 * button that opens a video link.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Activity;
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

import app.ads.NoOpCallback1;
import app.ads.AdLoadCallback07;
import app.ads.InterstitialLoader23;
import app.ads.ViewAudioUtils;
import app.ads.SoundAnimationUtils;
import app.ads.FadeAnimationHelper;
import app.ads.PickerHelper;
import app.ads.ButtonTextWriter;
import app.ads.UiLogHelper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The activity is its own click listener, but only the six pass buttons are registered with it;
 * every other button gets an anonymous listener in onCreate.
 */
public class Levela23 extends AppCompatActivity implements View.OnClickListener {



    /**
     * Created in onCreate and started only by finishLevel; onDestroy cancels it so its dialog
     * cannot appear after the screen is gone.
     */
    public NextLevelTimer timer;

    public int clickSoundId;
    /**
     * Passed as the priority argument of SoundPool.play, so clicks play at priority 0.
     */
    private final int MYPLAY_FLAG = 0;
    public Button menuButton;
    public Button firstHintButton;
    public Button hammerButton;
    public Dialog dialog;
    public Button secondHintButton;
    public Button youtubeButton;

    public RewardedAd rewardAd;
    public InterstitialAd interstitialAd;
    public SoundPool soundPool;
    public int buttonSoundId;
    public SharedPreferences prefs;

    /**
     * Mirrors what NextLevelTimer writes under "edFs23": 1 when the level was passed with a
     * hammer, 0 when it was solved.
     */
    public int skipFlag = 0;
    /**
     * Loaded from "ggg23" in onCreate, so on a replay it is already 1 and finishLevel skips
     * rewriting "fthw".
     */
    public int levelCompleted = 0;
    public Vibrator vibrator;
    /**
     * Only assigned in finishLevel, just before it is saved under "fthw".
     */
    public int levelNumber;

    public Boolean soundEnabled;
    public SharedPreferences soundPrefs;
    public SharedPreferences settingsPrefs;
    public LinearLayout backgroundLayout;
    public int openSoundId;
    /**
     * The number of hammers left, read from "skp" at start and written back on use, on reward and
     * in finishLevel.
     */
    public int hammerCount;
    /**
     * Set to 1 only by the hammer path; NextLevelTimer.onFinish reads it to pick the skip dialog
     * instead of the solved dialog.
     */
    public int hammerUsed;
    public TextView levelTitle;
    public TextView hintText;

    /**
     * Opened with an ACTION_VIEW intent by youtubeButton once the second hint has been earned.
     */
    public String videoUrl = "https://youtu.be/exampleVideoId?list=examplePlaylistId";



    // XML Elements
    public Button passButton1, passButton2, passButton3, passButton4, passButton5, passButton6;
    /**
     * Each picker runs from 1 to 15, and value v shows letters[v - 1]; all six are disabled, so
     * only the pass buttons move them.
     */
    public NumberPicker letterPicker1, letterPicker2, letterPicker3, letterPicker4, letterPicker5, letterPicker6;

    /**
     * Hold the last value read from each picker; they stay 0 until that picker changes, and none
     * of the target values is 0, so an untouched picker never matches.
     */
    public int selectedIndex1, selectedIndex2, selectedIndex3, selectedIndex4, selectedIndex5, selectedIndex6;
    /**
     * The labels for picker values 1 to 15, shared by all six pickers; re-applied before each
     * read.
     */
    public String[] letters;


    /**
     * Locks the level once it is solved or skipped: no button or picker responds any more,
     * progress is saved, and the two-second timer that leads to the end dialog is started.
     */
    public final void finishLevel() {
        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);


        passButton1.setClickable(false);
        passButton2.setClickable(false);
        passButton3.setClickable(false);
        passButton4.setClickable(false);
        passButton5.setClickable(false);
        passButton6.setClickable(false);

        letterPicker1.setEnabled(false);
        letterPicker2.setEnabled(false);
        letterPicker3.setEnabled(false);
        letterPicker4.setEnabled(false);
        letterPicker5.setEnabled(false);
        letterPicker6.setEnabled(false);





        // Writes 23 to "fthw" only on the first completion; when "ggg23" was already 1, the stored
        // "fthw" value is left alone.
        if(levelCompleted == 0){
            levelNumber=23;
            SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            preferences.putInt("fthw",levelNumber);
            preferences.apply();
        }
        // "ggg23" is set to 1 whether the level was solved or skipped, so a later visit counts it
        // as done.
        levelCompleted = 1;
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        preferences.putInt("ggg23",levelCompleted);
        preferences.apply();

        // Saves the hammer count here too, so a hammer spent on this level is persisted before the
        // screen moves on.
        SharedPreferences.Editor preferences2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        preferences2.putInt("skp",hammerCount);
        preferences2.apply();

        // The end dialog appears when the timer finishes, about two seconds later, which gives the
        // opening sound and fade time to play.
        timer.start();
    }


    /**
     * Binds the views, requests both ads, sets each picker to its starting letter, loads the
     * sounds and the hammer count, and wires every listener; views must be looked up before any
     * listener or picker setup touches them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev23);



        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        hammerButton = findViewById(R.id.hammer);
        menuButton = findViewById(R.id.hint);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);


        youtubeButton = findViewById(R.id.youtube);
        // The video button stays disabled until the second hint's reward callback enables it.
        youtubeButton.setEnabled(false);


        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        menuButton = findViewById(R.id.hint);


        passButton1 = findViewById(R.id.btnPass1);
        passButton2 = findViewById(R.id.btnPass2);
        passButton3 = findViewById(R.id.btnPass3);
        passButton4 = findViewById(R.id.btnPass4);
        passButton5 = findViewById(R.id.btnPass5);
        passButton6 = findViewById(R.id.btnPass6);

        passButton1.setOnClickListener(this);
        passButton2.setOnClickListener(this);
        passButton3.setOnClickListener(this);
        passButton4.setOnClickListener(this);
        passButton5.setOnClickListener(this);
        passButton6.setOnClickListener(this);

        letterPicker1 = findViewById(R.id.nu1);
        letterPicker2 = findViewById(R.id.nu2);
        letterPicker3 = findViewById(R.id.nu3);
        letterPicker4 = findViewById(R.id.nu4);
        letterPicker5 = findViewById(R.id.nu5);
        letterPicker6 = findViewById(R.id.nu6);

        // The ad SDK is initialised before the rewarded and interstitial loads below are issued.
        MobileAds.initialize(this, new NoOpCallback1());

        AdRequest.Builder ad = new AdRequest.Builder();
        AdRequest adRequest = ad.build();
        // The rewarded ad is used by both the hammer dialog and the second hint; the load callback
        // is handed this activity.
        RewardedAd.load(this,
                getString(R.string.reward_hammer),
                adRequest,
                new AdLoadCallback07(this));

        AdRequest.Builder ad2 = new AdRequest.Builder();
        AdRequest adRequest2 = ad2.build();
        // The interstitial is shown from the first hint, the video button and the end dialog, each
        // time only if the interstitialAd field is not null.
        InterstitialAd.load(this,
                getString(R.string.InterID),
                adRequest2,
                new InterstitialLoader23(this));




        youtubeButton.setEnabled(false);



        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        vibrator =(Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le23);
        // Reads the completion flag so that finishLevel can tell a first completion from a replay.
        levelCompleted = preferences.getInt("ggg23", 0);

        // A picker value v displays letters[v - 1]; for example, value 6 shows letters[5], which
        // is "S".
        letters = new String[]{"O","J","W","F","B","S","D","M","B","C","Z","H","G","A","P"};

        // Every picker gets the same range, labels and disabled state, and only its starting value
        // differs; each starting value differs from the one checkCombination needs.
        letterPicker1.setMinValue(1);
        letterPicker1.setMaxValue(15);
        letterPicker1.setFocusable(false);
        letterPicker1.setDisplayedValues(letters);
        letterPicker1.setEnabled(false);
        letterPicker1.setValue(1);



        letterPicker2.setMinValue(1);
        letterPicker2.setMaxValue(15);
        letterPicker2.setFocusable(false);
        letterPicker2.setDisplayedValues(letters);
        letterPicker2.setEnabled(false);
        letterPicker2.setValue(11);

        letterPicker3.setMinValue(1);
        letterPicker3.setMaxValue(15);
        letterPicker3.setFocusable(false);
        letterPicker3.setDisplayedValues(letters);
        letterPicker3.setEnabled(false);
        letterPicker3.setValue(6);

        letterPicker4.setMinValue(1);
        letterPicker4.setMaxValue(15);
        letterPicker4.setFocusable(false);
        letterPicker4.setDisplayedValues(letters);
        letterPicker4.setEnabled(false);
        letterPicker4.setValue(15);

        letterPicker5.setMinValue(1);
        letterPicker5.setMaxValue(15);
        letterPicker5.setFocusable(false);
        letterPicker5.setDisplayedValues(letters);
        letterPicker5.setEnabled(false);
        letterPicker5.setValue(14);

        letterPicker6.setMinValue(1);
        letterPicker6.setMaxValue(15);
        letterPicker6.setFocusable(false);
        letterPicker6.setDisplayedValues(letters);
        letterPicker6.setEnabled(false);
        letterPicker6.setValue(9);


        // The timer is created once here, but it is started only from finishLevel.
        timer = new NextLevelTimer();


        // The pool plays at most two sounds at once with sonification attributes; only the ids
        // kept in fields are played later.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText,View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);
        openSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        buttonSoundId = soundPool.load(this, R.raw.jk, 1);
        // Shows the stored hammer count on the hammer button; the count is 0 when "skp" has never
        // been written.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);


        // The menu button returns to MainActivity and finishes this screen; the back key does
        // nothing here.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if(soundEnabled){
                    soundPool.play(clickSoundId, 1, 1, MYPLAY_FLAG, 0, 1);
                }
                Intent goToMainActivity = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(goToMainActivity);
                finish();
            }
        });

        // Spends a hammer when one is left, or otherwise offers a rewarded ad that sets a new
        // count.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With at least one hammer, the level is skipped at once without the pickers being
                // checked.
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(openSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // The count is lowered before finishLevel runs, so the value finishLevel saves
                    // under "skp" is already reduced; for example, 2 becomes 1.
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    finishLevel();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after finishLevel has started the timer, but onFinish runs two seconds
                    // later, so it still sees 1 and shows the skip dialog.
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {
                    dialog = new Dialog(Levela23.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    View btnYes = dialog.findViewById(R.id.bale);
                    View btnNan = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    // Accepting the offer shows the rewarded ad if it has loaded; with no loaded
                    // ad, the dialog stays open and nothing happens.
                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardAd != null) {
                                        Activity activityContext = Levela23.this;
                                        rewardAd.show(activityContext, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The reward replaces the count rather than adding
                                                // to it, so the count becomes the ad's reward
                                                // amount; the editor carrying "skp" is handed to
                                                // UiLogHelper along with the button.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                preferences.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, preferences);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);

                            if (rewardAd != null) {
                                Activity activityContext = Levela23.this;
                                rewardAd.show(activityContext, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        preferences.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, preferences);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                rewardAd = null;
                             }

                        }
                    });
                    btnNan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });


                }
            }
        });


        // The first hint always shows text l23a and swaps itself for the second hint button; an
        // interstitial is also shown after 500 ms when one has loaded.
        firstHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang",true);
                if(soundEnabled) {
                    soundPool.play(clickSoundId,1,1,MYPLAY_FLAG,0,1);
                }


                // The delayed block repeats the same view changes as the lines below it, so the
                // hint appears even when no interstitial is ready.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(interstitialAd != null){
                            interstitialAd.show(Levela23.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l23a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);
                        } else{
                            Log.e("Ad pending", "");
                        }
                    }
                },500);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l23a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);

            }
        });



        // The second hint is only reached after the first one has made it visible and enabled; it
        // asks before showing a rewarded ad.
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog = new Dialog(Levela23.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                View btnYes = dialog.findViewById(R.id.bale);
                View btnNan = dialog.findViewById(R.id.naxer);
                dialog.show();
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        soundEnabled = soundPrefs.getBoolean("dang",true);
                        if(soundEnabled){
                            soundPool.play(clickSoundId,1,1,MYPLAY_FLAG,0,1);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Only the reward callback reveals hint l23b and unlocks the video
                                // button; if no ad is loaded, a toast reports it and nothing
                                // changes.
                                if (rewardAd != null) {
                                    Activity activityContext = Levela23.this;
                                    rewardAd.show(activityContext, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            hintText.setText(R.string.l23b);
                                            secondHintButton.setClickable(false);
                                            // Enabling the button and swapping its background is
                                            // what unlocks the video link.
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(),R.string.dugmay_youtube,Toast.LENGTH_SHORT).show();

                                            rewardItem.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                }else {
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        },500);

                    }
                });
                btnNan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Starts the video intent at once; the interstitial check runs 500 ms later, after the
        // video app may already be in front.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang",true);
                if(soundEnabled){
                    soundPool.play(clickSoundId,1,1,MYPLAY_FLAG,0,1);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(interstitialAd != null){
                            interstitialAd.show(Levela23.this);
                            Log.i("Video","Video Playing....");
                        } else{
                            Log.e("Ad pending", "");
                        }
                    }
                },500);
                // The URL is parsed as-is and handed to whatever app handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse(videoUrl));
                startActivity(intent);
                Log.i("Video","Video Playing....");

            }
        });
        // Each value-change listener re-applies the labels, stores the picker's value in its
        // matching selectedIndex field and re-checks the whole combination.
        letterPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                letterPicker1.setDisplayedValues(letters);
                selectedIndex1 = letterPicker1.getValue();
                checkCombination();
            }
        });
        letterPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                letterPicker2.setDisplayedValues(letters);
                selectedIndex2 = letterPicker2.getValue();
                checkCombination();
            }
        });





        letterPicker3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                letterPicker3.setDisplayedValues(letters);
                selectedIndex3 = letterPicker3.getValue();
                checkCombination();
            }
        });
        letterPicker4.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                letterPicker4.setDisplayedValues(letters);
                selectedIndex4 = letterPicker4.getValue();
                checkCombination();
            }
        });
        letterPicker5.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                letterPicker5.setDisplayedValues(letters);
                selectedIndex5 = letterPicker5.getValue();
                checkCombination();
            }
        });
        letterPicker6.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                letterPicker6.setDisplayedValues(letters);
                selectedIndex6 = letterPicker6.getValue();
                checkCombination();
            }
        });




    }

    /**
     * Waits two seconds after finishLevel and then shows a dialog that cannot be cancelled,
     * offering the next level or the main menu.
     */
    public final class NextLevelTimer extends CountDownTimer {


        public NextLevelTimer(){
            // Runs for 2000 ms with 1000 ms ticks; the ticks do nothing, so only onFinish matters.
            super(2000,1000);
        }


        public void onTick(long millisUntilFinished){}

        /**
         * The dialog layout and the "edFs23" value both depend on hammerUsed, so the two ways of
         * finishing the level are recorded differently.
         */
        @Override
        public void onFinish() {
            Levela23.this.dialog = new Dialog(Levela23.this);
            // A solved level stores 0 under "edFs23" and shows dialog3.
            if(hammerUsed==0) {
                Levela23.this.dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs23", skipFlag);
                editor.apply();

            }
            // A hammer-skipped level stores 1 under "edFs23" and shows the skip dialog.
            if(hammerUsed==1){
                Levela23.this.dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs23", skipFlag);
                editor.apply();

            }
            // Neither touching outside nor pressing back closes this dialog, so one of its two
            // buttons must be used.
            Levela23.this.dialog.setCanceledOnTouchOutside(false);
            Levela23.this.dialog.setCancelable(false);
            View btnYes = Levela23.this.dialog.findViewById(R.id.bale);
            View btnNan = Levela23.this.dialog.findViewById(R.id.naxer);
            Levela23.this.dialog.show();
            // Moves to Levela24 and finishes this activity; the delayed block shows an
            // interstitial 500 ms later if one has loaded.
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(interstitialAd != null){
                                interstitialAd.show(Levela23.this);
                                Levela23.this.finish();
                                Levela23.this.dialog.dismiss();
                            }
                        }
                    },500);
                    Intent goToNextLevel = new Intent(getApplicationContext(), Levela24.class);
                    startActivity(goToNextLevel);
                    Levela23.this.finish();
                    Levela23.this.dialog.dismiss();
                }
            });

            // Returns to MainActivity instead of the next level.
            btnNan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent goMainActivity = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(goMainActivity);
                    finish();
                    dialog.dismiss();

                }
            });

        }
    }


    /**
     * Left empty so the back key cannot leave the level; the player exits through the menu button
     * or the end dialog.
     */
    @Override
    public void onBackPressed(){
    }

    /**
     * Handles only the six pass buttons: it plays the button sound when "dang" is on, then steps
     * the matching picker.
     */
    @Override
    public void onClick(View v) {
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }

        // Each branch advances one picker through PickerHelper, stores the picker's new value and
        // re-checks the combination, so the win can happen on any press.
        if (v == passButton1) {
            letterPicker1.setDisplayedValues(letters);
            PickerHelper.advance(letterPicker1, 1);
            selectedIndex1 = letterPicker1.getValue();
            checkCombination();
        }

        if (v == passButton2) {
            letterPicker2.setDisplayedValues(letters);
            PickerHelper.advance(letterPicker2, 1);
            selectedIndex2 = letterPicker2.getValue();
            checkCombination();
        }

        if (v == passButton3) {
            letterPicker3.setDisplayedValues(letters);
            PickerHelper.advance(letterPicker3, 1);
            selectedIndex3 = letterPicker3.getValue();
            checkCombination();
        }

        if (v == passButton4) {
            letterPicker4.setDisplayedValues(letters);
            PickerHelper.advance(letterPicker4, 1);
            selectedIndex4 = letterPicker4.getValue();
            checkCombination();
        }

        if (v == passButton5) {
            letterPicker5.setDisplayedValues(letters);
            PickerHelper.advance(letterPicker5, 1);
            selectedIndex5 = letterPicker5.getValue();
            checkCombination();
        }

        if (v == passButton6) {
            letterPicker6.setDisplayedValues(letters);
            PickerHelper.advance(letterPicker6, 1);
            selectedIndex6 = letterPicker6.getValue();
            checkCombination();
        }
    }


    // The lock opens once all six pickers show the solution letters.
    public final void checkCombination() {
        // Compares the stored values rather than reading the pickers, so a picker counts only
        // after it has been stepped at least once; for example, a value of 6 in the first picker
        // means it shows "S".
        if (selectedIndex1 == 6 && selectedIndex2 == 12 && selectedIndex3 == 14 && selectedIndex4 == 7 && selectedIndex5 == 1 && selectedIndex6 == 3) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(openSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            // Vibration is off unless "activity_setting" is stored as true, while sound defaults
            // to on through "dang".
            Boolean vibrationEnabled = PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false);
            if (vibrationEnabled) {
                vibrator.vibrate(400);
            }
            // Fades the opened background in over 1500 ms, which is still running while the
            // two-second timer from finishLevel counts down.
            AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeInAnimation, 1500);
            backgroundLayout.setBackgroundResource(com.valvono.findandspellkhdev.R.drawable.opened_qf);
            backgroundLayout.startAnimation(fadeInAnimation);
            // Called last, so the sound, vibration and animation start before every control is
            // disabled.
            finishLevel();

        }
    }

    /**
     * Resources for this activity are resolved through the context that LocaleWrapper.wrap
     * returns.
     */
    public void attachBaseContext(Context newBase){
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Releases what this screen owns; the timer is cancelled first, so its dialog is not shown
     * after the activity has been destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is always set in onCreate, so it is not null here.
        timer.cancel();
        soundPool.release();
    }


}
