/*
 * Runs one puzzle level in which the player sets four digit pickers with tap buttons until they
 * read 6, 1, 9, 2, or spends a stored hammer to skip it. Each pick button advances its picker,
 * copies the value into a digit field and calls checkAnswer. A match, like a hammer use, goes
 * through finishLevel, which locks the controls, saves progress in the default shared preferences
 * and starts CompletionTimer. Two seconds later the timer's onFinish shows a solved or skipped
 * dialog that leads on to Levela45 or back to MainActivity. Hints, the hammer refill and a video
 * link are tied to interstitial and rewarded ads loaded in onCreate, and every sound first checks
 * the "dang" preference.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.activity.e_2;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoader44;
import app.ads.NoOpCallback1;
import app.ads.PickerHelper;
import app.ads.AdLoadCallback09;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Keeps all view references and game state in public fields, which the anonymous listeners in
 * onCreate, checkAnswer, finishLevel and CompletionTimer read and write directly instead of
 * passing values between methods.
 */
public class Levela44 extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout backgroundLayout;
    /**
     * hammerCount mirrors the "skp" preference and is written back to it in finishLevel.
     * hammerUSED stays 0 unless a hammer skipped the level, and CompletionTimer.onFinish reads it
     * to choose the end dialog.
     */
    public int hammerCount, hammerUSED;
    public Button youtubeButton, hammerButton, menuButton, firstHintButton, secondHintButton, pickButton1, pickButton2, pickButton3, pickButton4;
    public NumberPicker digitPicker1, digitPicker2, digitPicker3, digitPicker4;
    public SharedPreferences prefs;
    public TextView hintText, levelTitle;
    public InterstitialAd interstitialAd;
    /**
     * One dialog field is reused by the hammer refill prompt, the second-hint prompt and the
     * end-of-level dialog, so each callback that dismisses it acts on whichever dialog it holds at
     * that moment.
     */
    public Dialog dialog;
    /**
     * Length of the completion countdown in seconds; CompletionTimer multiplies it by 1000 to get
     * milliseconds.
     */
    private static final long COUNTER_TIME = 2;
    public SoundPool soundPool;
    /**
     * Sound ids returned by soundPool.load; they are only meaningful for the SoundPool built in
     * onCreate.
     */
    public int hammerSound, hintSound;
    public SharedPreferences settingsPrefs, activityPrefs;
    public Boolean soundEnabled;
    public ImageView zoomImage;
    public LinearLayout zoomLayout; // Layout that contains the image to zoom
    public LinearLayout unzoomLayout;
    public boolean isZoomed = false; // Tracks if the image is zoomed
    /**
     * The digits currently chosen on the four pickers. They start at 0 by Java default and change
     * only when the matching pick button is pressed.
     */
    public int digit1, digit2,digit3, digit4;
    /**
     * levelSolved is loaded from the "ggg44" preference and set to 1 in finishLevel; levelSkipped
     * is saved under "edFs44" when the end dialog opens.
     */
    public int levelNumber, levelSolved, levelSkipped;
    public Vibrator vibrator;
    public RewardedAd rewardedAd;
    public CompletionTimer timer;
    public String videoUrl;
    public int pickSounds;
    {
        // Initialize values
        videoUrl = "https://videos.example/level44";
        // Both counters start at 0 before onCreate reads the stored solved flag over levelSolved.
        levelSkipped = 0;
        levelSolved = 0; }

    @Override
    public final void attachBaseContext(Context newBase) {
        // All resources and strings of this screen resolve through the context that
        // LocaleWrapper.wrap returns, since it replaces the base context before onCreate runs.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev44);
        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // The video button stays disabled until the rewarded ad behind the second hint pays out.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);
        zoomImage = findViewById(R.id.img);
        zoomLayout = findViewById(R.id.lls); // Layout that contains the image to zoom
        unzoomLayout = findViewById(R.id.lls2);//layout for unzooming
        pickButton1 = findViewById(R.id.btnpp1);
        pickButton2 = findViewById(R.id.btnpp2);
        pickButton3 = findViewById(R.id.btnpp3);
        pickButton4 = findViewById(R.id.btnpp4);
        digitPicker1 = findViewById(R.id.nu1);
        digitPicker2 = findViewById(R.id.nu2);
        digitPicker3 = findViewById(R.id.nu3);
        digitPicker4 = findViewById(R.id.nu4);

        MobileAds.initialize(this, new NoOpCallback1());
        //set rewarded video Ad
        AdRequest reward = new AdRequest.Builder().build();
        // The rewarded ad arrives asynchronously through AdLoadCallback09, which receives this
        // activity; the code below treats a null rewardedAd as not yet available and shows nothing
        // in that case.
        RewardedAd.load(this, getString(R.string.reward_hammer), reward, new AdLoadCallback09(this));

        // Set up InterstitialAd

        AdRequest adRequest = new AdRequest.Builder().build();

        // The interstitial loads the same way through InterstitialLoader44, and each place that
        // shows it checks interstitialAd for null first.
        InterstitialAd.load(this, getString(R.string.InterID), adRequest, new InterstitialLoader44(this));
        //Banner Ad

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest1= new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);


        // Load settings
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // settingsPrefs and activityPrefs point at the same default preferences; the first is read
        // for the "dang" sound switch, the second for the vibration switch in checkAnswer.
        activityPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //level title "Level"
        SharedPreferences prefsa = PreferenceManager.getDefaultSharedPreferences(this);
        String levelTitlea = getString(R.string.le44);
        levelTitle.setText(levelTitlea);
        // A stored 1 means the level was already solved in an earlier session, which stops
        // finishLevel from writing the "fthw" level number again.
        levelSolved = prefsa.getInt("ggg44", 0);

        //start timer
        timer = new CompletionTimer();

        // Initialize SoundPool
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        // Load hammer count from preferences
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
        // Preload sounds
        soundPool.load(this, R.raw.key_sound, 1);
        hammerSound = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        hintSound = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        pickSounds = soundPool.load(this, R.raw.jk, 1);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sound switch is reread on every click, so a change made in settings takes
                // effect without recreating this activity.
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(hintSound, 1, 1, 0, 0, 1);
                }

                // finish() removes this level from the back stack, so returning from the menu does
                // not land here again.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();

            }
        });
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One hammer skips the level: the count drops by one, the button text is
                // rewritten, and finishLevel saves the new count under "skp". For example, 3
                // hammers become 2.
                if (hammerCount >= 1) {
                    soundEnabled = settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hammerSound, 1, 1, 0, 0, 1);
                    }
                    hammerCount = hammerCount - 1;


                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);


                    // finishLevel starts the two-second timer, and hammerUSED is set to 1 just
                    // below, long before onFinish reads it, so the skip dialog is the one chosen.
                    finishLevel();

                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    hammerUSED = 1;


                } else if (hammerCount <= 0) {


                    // With no hammers left, a dialog offers a rewarded ad; touching outside it
                    // does not close it.
                    dialog = new Dialog(Levela44.this);
                    dialog.setContentView(R.layout.dialog_skip);

                    dialog.setCanceledOnTouchOutside(false);


                    // The layout must contain buttons with the ids bale and naxer, or setting
                    // their listeners below throws a NullPointerException.
                    Button bale = dialog.findViewById(R.id.bale);
                    Button female = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    bale.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View v) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {

                                                    public void run() {

                                                        if (rewardedAd != null) {
                                                            Activity activityContext = Levela44.this;
                                                            rewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                                                                @Override
                                                                public void onUserEarnedReward(RewardItem rewardItem) {

                                                                    // The hammer count is replaced by the reward amount
                                                                    // rather than added to it, then put into the editor
                                                                    // that UiLogHelper.updateCounterButton receives
                                                                    // together with the button.
                                                                    hammerCount = rewardItem.getAmount();
                                                                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                                    SharedPreferences.Editor editor = prefs.edit();
                                                                    editor.putInt("skp", hammerCount);
                                                                    UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                                                    dialog.dismiss();
                                                                    String message = "you get 1 Hammer";
                                                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                                        }

                                                    }
                                                }
                                    , 500);
                            if (rewardedAd != null) {
                                Activity activityContext = Levela44.this;
                                // The loaded ad is taken out of the field before it is shown, so
                                // this ad object is shown only once from this path.
                                RewardedAd shownAd = rewardedAd;
                                rewardedAd = null;
                                shownAd.show(activityContext, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {

                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        String message = "you get 1 Hammer";
                                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }


                        }
                    });
                    female.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No closes the prompt and leaves the hammer count unchanged.
                            dialog.dismiss();
                        }
                    });


                }

            }

        });

        firstHintButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Play hint sound
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(hintSound, 1, 1, 0, 0, 1);
                }
                // After 500 ms the interstitial shows if one is loaded; the hint changes it makes
                // repeat the ones already applied below.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                                        public void run() {

                                            if (interstitialAd != null) {
                                                interstitialAd.show(Levela44.this);
                                                hintText.setVisibility(View.VISIBLE);
                                                hintText.setText(R.string.l44a);
                                                firstHintButton.setVisibility(View.GONE);
                                                firstHintButton.setEnabled(false);
                                                secondHintButton.setEnabled(true);
                                                secondHintButton.setVisibility(View.VISIBLE);

                                            } else {
                                                Log.e("Ad pending", "");
                                            }

                                        }
                                    }
                        , 500);


                // The first hint is revealed at once whether or not an ad is available, and the
                // first hint button is swapped for the second.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l44a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);

            }
        });
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The second hint costs a rewarded ad, offered through a dialog that outside
                // touches cannot close.
                dialog = new Dialog(Levela44.this);
                dialog.setContentView(R.layout.dialog_skip_hint);

                dialog.setCanceledOnTouchOutside(false);


                Button bale = dialog.findViewById(R.id.bale);
                Button female = dialog.findViewById(R.id.naxer);

                dialog.show();

                bale.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        soundEnabled = settingsPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(hintSound, 1, 1, 0, 0, 1);
                        }

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {

                                                public void run() {

                                                    // After 500 ms the rewarded ad shows if loaded; only
                                                    // its earned-reward callback reveals the second hint
                                                    // and unlocks the video button, and otherwise a
                                                    // toast reports the ad problem.
                                                    if (rewardedAd != null) {
                                                        Activity activityContext = Levela44.this;
                                                        rewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                                                            @Override
                                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                                hintText.setText(R.string.l44b);
                                                                // setClickable(false) keeps the button visible but
                                                                // stops it from reacting to further taps.
                                                                secondHintButton.setClickable(false);
                                                                youtubeButton.setEnabled(true);
                                                                youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                                                String message = getString(R.string.dugmay_youtube);
                                                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                                                rewardItem.getAmount();
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                    } else {
                                                        String message = "Loading ad issue";
                                                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                                                    }

                                                }
                                            }
                                , 500);

                    }
                });
                female.setOnClickListener(new View.OnClickListener() {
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
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(hintSound, 1, 1, 0, 0, 1);
                }


                // With an interstitial loaded, this delayed task shows it and then opens the
                // video; the check below covers the case with no ad.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                                        public void run() {

                                            if (interstitialAd != null) {
                                                interstitialAd.show(Levela44.this);
                                                // Create an intent to open the URL in a browser or YouTube app
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                                                startActivity(intent); // Start the intent to open the video

                                                // Log the video playback for debugging
                                                Log.i("Video", "Video Playing....");

                                            } else {
                                                Log.e("Ad pending", "");
                                            }

                                        }
                                    }
                        , 500);
                // With no interstitial at click time, the video opens immediately instead of
                // waiting for the delayed task.
                if (interstitialAd == null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                    startActivity(intent); // Start the intent to open the video

                    // Log the video playback for debugging
                    Log.i("Video", "Video Playing....");
                }


            }
        });
        zoomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zooming adds 1.5 to each scale axis and raises elevation so the layout draws
                // above its siblings; from the default 1.0 this gives 2.5. isZoomed stops a second
                // tap from scaling again.
                if (!isZoomed) {
                    float currentScaleX = zoomLayout.getScaleX();
                    float currentScaleY = zoomLayout.getScaleY();
                    zoomLayout.setScaleX((float) (currentScaleX + 1.5));
                    zoomLayout.setScaleY((float) (currentScaleY + 1.5));
                    zoomLayout.setElevation(25f);
                    isZoomed = true;
                }
            }
        });
        unzoomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unzooming subtracts the same 1.5, so 2.5 returns to 1.0; it only runs while
                // isZoomed is true, keeping the two steps paired.
                if (isZoomed) {
                    float currentScaleX = zoomLayout.getScaleX();
                    float currentScaleY = zoomLayout.getScaleY();
                    zoomLayout.setScaleX((float) (currentScaleX - 1.5));
                    zoomLayout.setScaleY((float) (currentScaleY - 1.5));
                    zoomLayout.setElevation(-25f);

                    isZoomed = false;
                }
            }
        });

        // Each picker is limited to 0 through 9 and disabled, so its value changes only through
        // its pick button and PickerHelper.advance.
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
        pickButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(pickSounds, 1, 1, 0, 0, 1);
                }
                // After advancing, the picker's value is copied into digit1 and the whole
                // combination is checked on every press, so the level ends on whichever press
                // completes 6, 1, 9, 2.
                PickerHelper.advance(digitPicker1, 1);
                digit1 = digitPicker1.getValue();
                digit1 = digitPicker1.getValue();
                checkAnswer();
            }
        });
        pickButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(pickSounds, 1, 1, 0, 0, 1);
                }
                PickerHelper.advance(digitPicker2, 1);
                digit2 = digitPicker2.getValue();
                digit2 = digitPicker2.getValue();
                checkAnswer();
            }
        });
        pickButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(pickSounds, 1, 1, 0, 0, 1);
                }
                PickerHelper.advance(digitPicker3, 1);
                digit3 = digitPicker3.getValue();
                digit3 = digitPicker3.getValue();
                checkAnswer();
            }
        });
        pickButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(pickSounds, 1, 1, 0, 0, 1);
                }
                PickerHelper.advance(digitPicker4, 1);
                digit4 = digitPicker4.getValue();
                digit4 = digitPicker4.getValue();
                checkAnswer();
            }
        });


    }


    /**
     * Compares the four digit fields against 6, 1, 9, 2. On a match it plays the hammer sound,
     * vibrates for 400 ms if "activity_setting" (default false) is on, fades in the opened
     * background and hands off to finishLevel; any other combination does nothing.
     */
    public final void checkAnswer() {
        if (digit1 == 6 && digit2 == 1 && digit3 == 9 && digit4 == 2) {


            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(hammerSound, 1, 1, 0, 0, 1);
            }
            boolean isVibrationOn = PrefsHelper.getBoolean(activityPrefs, "activity_setting", false);
            if (isVibrationOn) {
                vibrator.vibrate(400);
            }
            // The animation goes from fully transparent to opaque, and 1500 is passed to
            // FadeAnimationHelper.applyFadeTiming before it starts.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500);
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(fadeIn);
            finishLevel();

        }

    }

    /**
     * Shared end step for both a solve and a hammer skip; it must run before the end dialog
     * because it is what starts the timer.
     */
    public final void finishLevel() {
        // Turning off clicks on every control means no further pick or hammer tap can reach
        // checkAnswer or finishLevel again while the end dialog is pending.
        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);

        pickButton1.setClickable(false);
        pickButton2.setClickable(false);
        pickButton3.setClickable(false);
        pickButton4.setClickable(false);
        zoomImage.setClickable(false);

        digitPicker1.setClickable(false);
        digitPicker2.setClickable(false);
        digitPicker3.setClickable(false);
        digitPicker4.setClickable(false);
        // The "fthw" key gets 44 only on the first completion; a replay with levelSolved already 1
        // leaves it unchanged.
        if (levelSolved == 0) {


            levelNumber = 44;
            SharedPreferences prefsfinish = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefsfinish.edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();
        }


        // The solved flag and the current hammer count are saved with apply(), which writes
        // asynchronously; on the hammer path hammerCount has already been decremented by this
        // point.
        levelSolved = 1;
        SharedPreferences prefsa11 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor11 = prefsa11.edit();
        editor11.putInt("ggg44", levelSolved);
        editor11.apply();

        SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor3 = prefs3.edit();
        editor3.putInt("skp", hammerCount);
        editor3.apply();
        // The countdown runs for two seconds, after which onFinish opens the end dialog.
        timer.start();
    }

    /**
     * A CountDownTimer whose only work is in onFinish: total length 2 × 1000 = 2000 ms, tick
     * interval 2000 / 2 = 1000 ms, and onTick does nothing.
     */
    public final class CompletionTimer extends CountDownTimer {

        public CompletionTimer() {
            super(COUNTER_TIME * 1000, (COUNTER_TIME * 1000) / COUNTER_TIME);

        }


        @Override
        public void onTick(long p1) {

        }

        @Override
        public void onFinish() {
            dialog = new Dialog(Levela44.this);
            // hammerUSED 0 means the picks solved the level, so dialog3 is shown and "edFs44" is
            // stored as 0; 1 means a hammer skipped it, so dialog_levelskip is shown and "edFs44"
            // is stored as 1.
            if (hammerUSED == 0) {
                dialog.setContentView(R.layout.dialog3);
                levelSkipped = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs44", levelSkipped);
                editor.apply();
            }
            if (hammerUSED == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                levelSkipped = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs44", levelSkipped);
                editor.apply();

            }
            // Outside touches and Back are both blocked, so the player has to choose one of the
            // two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);


            // Both end layouts need buttons with the ids bale and naxer, or the listener setup
            // below throws a NullPointerException.
            Button bale = dialog.findViewById(R.id.bale);
            Button female = dialog.findViewById(R.id.naxer);

            dialog.show();
            bale.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {


                    // An interstitial, when one is loaded, shows before moving on to Levela45.
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela44.this);
                    }
                        Intent intent = new Intent(getApplicationContext(), Levela45.class);
                        startActivity(intent);
                        // finish() closes this level so Back from the next one does not return
                        // here.
                        finish();
                        dialog.dismiss();
                }


            });
            female.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // No returns to the main menu and also finishes this level.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();

                    dialog.dismiss();
                }

            });

        }
    }



    public void onClick(View v) {


    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from opening a dialog for a destroyed activity; releasing the
        // SoundPool frees its loaded sounds, and the field is nulled afterwards.
        if (timer != null) {
            timer.cancel();
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {

    }

}
