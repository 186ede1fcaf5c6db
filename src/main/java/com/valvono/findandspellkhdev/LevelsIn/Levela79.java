/*
 * Runs one puzzle level as an Android activity: the player taps five letter buttons in a fixed
 * order, or spends a stored hammer, to solve it. Both paths end in onLevelSolved, which locks
 * every button on the screen, writes progress to the default SharedPreferences and starts
 * CompletionTimer. When the timer finishes it shows a dialog that leads to Levela80 or
 * MainActivity. Hints, the hammer refill and the video link are gated by Mobile Ads rewarded and
 * interstitial ads, and each use of those ad fields is guarded by a null check. Sound effects come
 * from one SoundPool and play only while the "dang" preference is true.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.InterstitialLoader79;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpActionSix;
import app.ads.RewardedLoader79;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela79 extends AppCompatActivity implements View.OnClickListener {

    /**
     * A first-hint tap hides and disables firstHintButton, then enables and shows
     * secondHintButton.
     */
    public Button firstHintButton, secondHintButton, menuButton;
    /**
     * youtubeButton is disabled in onCreate and enabled only by the reward for the second hint.
     * hammerButton solves the level outright when hammerCount is at least 1.
     */
    public Button youtubeButton, hammerButton;
    /**
     * All nine buttons share this activity's onClick. The sequence uses letterButton2, 4, 6, 1 and
     * 3; buttons 5, 7, 8 and 9 reset progress only from step 1.
     */
    public Button letterButton1, letterButton3, letterButton4, letterButton5, letterButton6,
            letterButton7, letterButton8, letterButton9, letterButton2;
    public TextView levelTitle, hintText;

    /**
     * One field is reused for the skip, hint and completion dialogs. Each new dialog replaces the
     * reference, and nested listeners dismiss whatever it holds when they run.
     */
    public Dialog dialog;

    //Ads
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    /**
     * Both fields start null. Each use is guarded by a null check, and rewardedAd is set back to
     * null after the hammer dialog shows it.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Used only on a letter-sequence solve, and only when "activity_setting" is true.
     */
    public Vibrator vibrator;

    //Sound Effect
    public SoundPool soundPool;
    public SharedPreferences soundPrefs;
    /**
     * Re-read from "dang" (default true) before each sound, so a change to that setting applies on
     * the next tap.
     */
    public Boolean soundEnabled;
    /**
     * Each is an ID returned by soundPool.load. Every play call uses full volume on both channels,
     * no loop and normal rate.
     */
    public int chimeSoundId, successSoundId, buttonSoundId;

    /**
     * Mirrors the "skp" preference. It is loaded in onCreate, decremented in memory on use, and
     * written back in onLevelSolved or after a reward.
     */
    public int hammerCount;
    /**
     * Stays 0 until a hammer solve sets it to 1; CompletionTimer reads it to pick the finish
     * dialog.
     */
    public int hammerUsed;
    /**
     * Written to "edFs79": 0 for a normal solve, 1 for a hammer solve.
     */
    public int finishState = 0;
    /**
     * Counts correct letter taps in order, from 0 to 4. Tapping letterButton3 at step 4 solves the
     * level.
     */
    public int selectionStep;
    /**
     * Set to 79 and written to "fthw" on the first solve only.
     */
    public int levelNumber;
    /**
     * Mirrors "ggg79": 0 until this level has been solved once, then 1.
     */
    public int levelSolved = 0;

    /**
     * Both end up pointing at the default preferences, the same file soundPrefs reads.
     */
    public SharedPreferences settingsPrefs, prefs;
    /**
     * Its background switches to opened_qf on either kind of solve.
     */
    public LinearLayout backgroundLayout;

    /**
     * Created once in onCreate, started by onLevelSolved and cancelled in onDestroy.
     */
    public CompletionTimer completionTimer;
    /**
     * Opened with ACTION_VIEW, so any app that handles the link can take it.
     */
    public String videoUrl = "https://youtu.be/JAErqoX3UH4";

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev79);

        // Initialize UI components
        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);

        // Stays disabled until the rewarded ad for the second hint has been watched; see the
        // secondHintButton listener below.
        youtubeButton.setEnabled(false);

        // menuButton is bound to the id hint, and its listener returns to MainActivity.
        menuButton = findViewById(R.id.hint);
        letterButton1 = findViewById(R.id.ed1);
        letterButton2 = findViewById(R.id.ed2);
        letterButton3 = findViewById(R.id.btnh3);
        letterButton4 = findViewById(R.id.btn4);
        letterButton5 = findViewById(R.id.btn5);
        letterButton6 = findViewById(R.id.btn6);
        letterButton7 = findViewById(R.id.btn7);
        letterButton8 = findViewById(R.id.btn8);
        letterButton9 = findViewById(R.id.btn9);


        // All nine letters route to onClick(View) below, which tells them apart by reference.
        letterButton1.setOnClickListener(this);
        letterButton2.setOnClickListener(this);
        letterButton3.setOnClickListener(this);
        letterButton4.setOnClickListener(this);
        letterButton5.setOnClickListener(this);
        letterButton6.setOnClickListener(this);
        letterButton7.setOnClickListener(this);
        letterButton8.setOnClickListener(this);
        letterButton9.setOnClickListener(this);

        //Rewarded Ad
        MobileAds.initialize(this, new NoOpActionSix());
        // Each of the three ads gets its own AdRequest. Loading is asynchronous and the loader
        // objects receive this activity, so rewardedAd and interstitialAd may still be null when
        // buttons are tapped.
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest hAdRequest = adBuilder.build();
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.reward_hammer), hAdRequest, new RewardedLoader79(this));

        //Interstitial Ad
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.InterID), adRequest, new InterstitialLoader79(this));

        //Banner Ad
        BaseAdView adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder bbuilder = new AdRequest.Builder();
        AdRequest abdrequest = bbuilder.build();
        // The banner is requested once for each onCreate.
        adView.loadAd(abdrequest);


        // Both calls return the default preferences, the same file that sharedPreferencesA and
        // every editor in this class use.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences sharedPreferencesA = PreferenceManager.getDefaultSharedPreferences(this);

        // Set the text for levelTitle
        levelTitle.setText(R.string.le79);

        // onLevelSolved later stores levelSolved as 1 under this key.
        String KEY_LEVEL_CURRENT_STATE = "ggg79";

        // Load the level solved state
        levelSolved = sharedPreferencesA.getInt(KEY_LEVEL_CURRENT_STATE, 0);
        // The timer is built only here; onLevelSolved just starts it.
        completionTimer = new CompletionTimer();

        int resSounds = 2;

        // Create the SoundPool
        soundPool = SoundAnimationUtils.createSoundPool(resSounds, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));

        // Load sounds
        soundPool.load(this, R.raw.key_sound, 1);
        // successSoundId plays on a solve or hammer use, buttonSoundId on menu, hint and video
        // taps, and chimeSoundId on each letter tap.
        successSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        buttonSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        chimeSoundId = soundPool.load(this, R.raw.chime, 1);

        // Retrieve the hammer count
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);


        // Shows hammerCount on hammerButton. The same call runs after each decrement so the label
        // keeps up with the field.
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(buttonSoundId, 1f, 1f, 0, 0, 1f);
                }
                // Although the field is named menuButton, this returns to MainActivity. finish()
                // keeps this level from staying behind it.
                Intent goBack = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(goBack);
                Levela79.this.finish();
            }

        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //Hammer check
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(successSoundId, 1f, 1f, 0, 0, 1f);
                    }
                    // Only the in-memory count drops here, and onLevelSolved, called next, writes
                    // it to "skp". For example, 3 stored hammers and one use leave 2 on the button
                    // and in preferences.
                    hammerCount = hammerCount - 1;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    // Update details on opened current level
                    onLevelSolved();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);

                    // Set after onLevelSolved has started the timer, but read only when
                    // CompletionTimer finishes 2000 ms later, so the hammer dialog and finishState
                    // 1 are still chosen.
                    hammerUsed = 1;

                    // Handle click for 0 hammers (show skip dialog)

                } else if (hammerCount <= 0) {
                    // Reached with no hammers left. The skip dialog offers a rewarded ad (bale) or
                    // closing (naxer), and touching outside cannot dismiss it.
                    dialog = new Dialog(Levela79.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = dialog.findViewById(R.id.bale);

                    Button naxer = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    bale.setOnClickListener(new View.OnClickListener() {
                                                @SuppressLint("WrongConstant")
                                                @Override
                                                public void onClick(View view) {
                                                    // Initialize the handler
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Action after the delay period
                                                            if (rewardedAd != null) {
                                                                rewardedAd.show(Levela79.this, new OnUserEarnedRewardListener() {
                                                                    @Override
                                                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                                                        // The count is replaced by the reward amount, not
                                                                        // added to it. Because this path opens only at 0 or
                                                                        // less, the result equals the amount: an amount of 1
                                                                        // leaves 1.
                                                                        hammerCount = rewardItem.getAmount();

                                                                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                                        // This method never calls apply on the editor.
                                                                        // Storing the new "skp" depends on
                                                                        // UiLogHelper.updateCounterButton, which also gets
                                                                        // the button to relabel.
                                                                        edit.putInt("skp", hammerCount);

                                                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, edit);

                                                                        //Dismiss dialog on rewarded ad
                                                                        dialog.dismiss();

                                                                        //Toast
                                                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    }, 500); // Delay for 500 milliseconds

                                                    // This show runs at once on the tap, while the
                                                    // runnable posted above checks rewardedAd again 500
                                                    // ms later.
                                                    if (rewardedAd != null) {
                                                        rewardedAd.show(Levela79.this, new OnUserEarnedRewardListener() {
                                                            @Override
                                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                                hammerCount = rewardItem.getAmount();

                                                                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                                edit.putInt("skp", hammerCount);
                                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, edit);

                                                                //Dismiss dialog on rewarded ad
                                                                dialog.dismiss();

                                                                //Toast
                                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                                            }
                                                        });
                                                        // Clearing the field right after show means the 500
                                                        // ms check finds null unless rewardedAd was assigned
                                                        // again in the meantime, and later taps do nothing
                                                        // until it is.
                                                        rewardedAd = null;

                                                    }

                                                }
                                            }

                    );

                    naxer.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View view) {
                                                     dialog.dismiss();
                                                 }
                                             }

                    );

                }

            }
        });


        firstHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(buttonSoundId, 1f, 1f, 0, 0, 1f);
                }
                // Show the interstitial ad after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no interstitial loaded, only the log line runs here; the hint is
                        // still shown by the code after postDelayed.
                        if (interstitialAd != null) {
                            // The state set below matches the immediate reveal, so repeating it
                            // after the ad changes nothing on screen.
                            interstitialAd.show(Levela79.this);
                            // Show the first hint and enable the second hint button
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l79a);

                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);

                        } else {
                            Log.e("Ad pending" , "");
                        }
                    }
                }, 500); // Delay for 500 milliseconds

                // Show the first hint right away
                hintText.setVisibility(View.VISIBLE);
                // Runs on the tap itself, before the delayed runnable, so the hint appears whether
                // or not an ad is ready.
                hintText.setText(R.string.l79a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);

                // The second hint can only be reached through this tap. firstHintButton is hidden
                // and disabled above so it cannot fire again.
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);

            }
        });

        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create a new dialog for the skip action
                dialog = new Dialog(Levela79.this);
                dialog.setContentView(R.layout.dialog_skip_hint); // Change the layout for the new dialog
                dialog.setCanceledOnTouchOutside(false);

                // Initialize dialog buttons
                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);

                // Show the dialog
                dialog.show();

                // Set click listeners for dialog buttons
                bale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Unlike the hammer dialog, this path shows the ad only from the delayed
                        // runnable and does not clear rewardedAd afterwards.
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(buttonSoundId, 1f, 1f, 0, 0, 1f);
                        }
                        // Initialize the handler
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Action after the delay period
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela79.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // Disable the second hint button and enable the youtube button
                                            hintText.setText(R.string.l79b);
                                            // setClickable(false) makes the button ignore taps
                                            // without disabling it. Only this reward unlocks the
                                            // video button.
                                            secondHintButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();
                                            // Close the dialog after success
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    // A null rewardedAd leaves the dialog open, so the player can
                                    // try again or close it with naxer.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500); // Delay for 500 milliseconds
                    }
                }) ;

                // Handle neutral button click (close the dialog)
                naxer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        youtubeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(buttonSoundId, 1f, 1f, 0, 0, 1f);
                }
                // Captured at tap time, this picks the path that opens the video. With no
                // interstitial loaded the video opens right away below; otherwise it opens after
                // the ad in the delayed runnable.
                final boolean adReady = interstitialAd != null;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field is checked again because it may have changed during the 500 ms
                        // wait.
                        if (adReady && interstitialAd != null) {
                            interstitialAd.show(Levela79.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");

                        } else {
                            Log.e("Ad pending" , "");
                        }
                    }
                }, 500); // Delay for 500 milliseconds

                if (!adReady) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });

    }

    // Letters must be tapped in order: ed2, btn4, btn6, ed1, btnh3
    @Override
    public void onClick(View view) {

        // Play the click sound if enabled
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(chimeSoundId, 1f, 1f, 0, 0, 1f);
        }

        // Each sequence letter advances selectionStep only from the step just before it, and any
        // of the five tapped out of turn drops back to 0. For example, ed2 then ed2 leaves 0: the
        // second tap finds step 1 and resets instead of staying at 1.
        if (view == letterButton2) {
            if (selectionStep == 0) {
                selectionStep = 1;
            } else {
                selectionStep = 0; // Reset if incorrect
            }
        }
        if (view == letterButton4) {
            if (selectionStep == 1) {
                selectionStep = 2;
            } else {
                selectionStep = 0; // Reset if incorrect
            }
        }
        if (view == letterButton6) {
            if (selectionStep == 2) {
                selectionStep = 3;
            } else {
                selectionStep = 0; // Reset if incorrect
            }
        }
        if (view == letterButton1) {
            if (selectionStep == 3) {
                selectionStep = 4;
            } else {
                selectionStep = 0; // Reset if incorrect
            }
        }

        // At step 4 this last letter solves the level. selectionStep is not reset afterwards, but
        // onLevelSolved makes every letter unclickable.
        if (view == letterButton3) {
            if (selectionStep == 4) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(successSoundId, 1f, 1f, 0, 0, 1f);
                }

                // Check activity settings
                if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                    // vibrate(400) buzzes for 400 ms, and only when "activity_setting" is stored
                    // as true; the default is false.
                    vibrator.vibrate(400);
                }
                // Fades the new background in from fully transparent to opaque, with 1500 passed
                // to FadeAnimationHelper as its timing.
                AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                FadeAnimationHelper.applyFadeTiming(fadeIn, 1500);

                // Update the background image and mark the level as solved
                backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                backgroundLayout.startAnimation(fadeIn);
                onLevelSolved();
            } else {
                selectionStep = 0; // Reset if incorrect
            }
        }
        // The four extra letters reset progress only at step 1 and change nothing at other steps.
        // For example, ed2, btn4, btn9, btn6 reaches step 3, because btn9 is tapped at step 2.
        if (view == letterButton9 && selectionStep == 1) {
            selectionStep = 0;

        }

        if (view == letterButton5 && selectionStep == 1) {
            selectionStep = 0;
        }

        if (view == letterButton8 && selectionStep == 1) {
            selectionStep = 0;
        }

        if (view == letterButton7 && selectionStep == 1) {
            selectionStep = 0;
        }

    }

    /**
     * Both solve paths end here. Clicks are turned off on every screen button first, so the level
     * cannot be solved twice or left through the menu while the timer runs.
     */
    public final void onLevelSolved() {
        // Disable all buttons

        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);

        letterButton1.setClickable(false);
        letterButton2.setClickable(false);
        letterButton3.setClickable(false);
        letterButton4.setClickable(false);
        letterButton5.setClickable(false);
        letterButton6.setClickable(false);
        letterButton7.setClickable(false);
        letterButton8.setClickable(false);
        letterButton9.setClickable(false);

        // Only the first solve writes "fthw". Replaying a level already solved finds levelSolved 1
        // from onCreate and leaves that key alone.
        if (levelSolved == 0) {
            levelNumber = 79;
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            edit.putInt("fthw", levelNumber);
            edit.apply();
        }

        levelSolved = 1;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putInt("ggg79", levelSolved);
        edit.apply();

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Saving hammerCount here keeps a hammer spent in hammerButton's listener. On a letter
        // solve it rewrites the unchanged count.
        editor.putInt("skp", hammerCount);
        editor.apply();

        // Start the level completion timer
        completionTimer.start();
    }

    // Timer to handle level completion
    public final class CompletionTimer extends CountDownTimer {

        /**
         * Runs 2000 ms with 1000 ms ticks. onTick does nothing, so the only effect is onFinish two
         * seconds after start, which builds the finish dialog on this activity's shared dialog
         * field.
         */
        public CompletionTimer() {
            super(2000L, 1000L);
        }

        @Override
        public void onFinish() {

            // Set content view based on hammer usage
            dialog = new Dialog(Levela79.this);
            // In this class hammerUsed only takes 0 or 1, so exactly one of these two blocks runs.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                finishState = 0; // Level completed normally
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("edFs79", finishState);
                edit.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                finishState = 1; // Level completed with hammer
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("edFs79", finishState);
                edit.apply();
            }

            // Neither touching outside nor back closes this dialog, and onBackPressed is empty
            // too. Its two buttons are the only way on.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);
            dialog.show();

            // Handle "bale" (Proceed) button click

            bale.setOnClickListener(view -> {
                // Follows the same pattern as the video button. Captured at tap time, it sends the
                // player to Levela80 at once when no interstitial is loaded, or after showing the
                // ad 500 ms later.
                final boolean adReady = interstitialAd != null;
                // Initialize the handler
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adReady && interstitialAd != null) {
                            interstitialAd.show(Levela79.this);
                            Intent goBack = new Intent(getApplicationContext(), Levela80.class);
                            startActivity(goBack);
                            // finish keeps this level off the back stack once Levela80 has
                            // started.
                            Levela79.this.finish();
                            dialog.dismiss();

                        }
                    }
                }, 500); // Delay for 500 milliseconds
                if (!adReady) {
                    Intent nextLevelIntent = new Intent(getApplicationContext(), Levela80.class);
                    startActivity(nextLevelIntent);
                    Levela79.this.finish();
                    dialog.dismiss();
                }
            });


            // Handle "naxer" (Return) button click
            naxer.setOnClickListener(view -> {
                // Like the menu button, this returns to MainActivity and finishes the level, so
                // back from the menu does not reopen the finish dialog.
                Intent returnIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(returnIntent);
                Levela79.this.finish();
                dialog.dismiss();
            });
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from opening a dialog after the activity is gone.
        // The SoundPool is released because this activity holds its only reference.
        completionTimer.cancel();
        soundPool.release();
    }

    /**
     * Left empty so the system back action does nothing here; the level is left only through
     * menuButton or the completion dialog.
     */
    @Override
    public final void onBackPressed() {

    }
}
